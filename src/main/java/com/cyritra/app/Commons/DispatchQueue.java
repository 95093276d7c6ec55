/*
 * Keeps a list of pending Retrofit callbacks: enter adds one, and leave removes one and fires the
 * registered notifier once the list is empty.
 */
package com.cyritra.app.Commons;

import java.util.ArrayList;

import retrofit2.Callback;

public class DispatchQueue {
    private ArrayList<Callback> dispatchingObjects = new ArrayList<>();

    public DispatchQueueNotify myDispatchNotify;

    public interface DispatchQueueNotify {
        public void notifyDispatch();
    }

    public void enter(Callback obj) {
        dispatchingObjects.add(obj);

    }

    public void leave(Callback obj) {
        dispatchingObjects.remove(obj);

        // This also fires when leave gets an object that was never entered and the list is empty.
        // myDispatchNotify must be set by then.
        if (dispatchingObjects.isEmpty()) {
            myDispatchNotify.notifyDispatch();
        }
    }
}
