/*
 * Builds and owns a web-based player view. The constructor resolves the config, puts a custom web
 * view inside a black container, and exposes two bridge objects to the page. It creates an event
 * dispatcher and then loads a generated URI through a chain of request interceptors. A
 * non-fullscreen instance also creates the fullscreen manager, settings, player, and the optional
 * cast and picture-in-picture objects, and it listens for the player's destroy event. All
 * collaborators live in one PlayerState: onDestroy only asks the page's player to destroy itself,
 * and the returning event drives teardown.
 */
package com.valsafen.android.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.valsafen.android.R;
import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.ValsaFenDestroyedException;
import com.valsafen.android.api.ValsaFenSettings;
import com.valsafen.android.api.cache.Cache;
import com.valsafen.android.api.cast.Cast;
import com.valsafen.android.api.cast.CastStrategy;
import com.valsafen.android.api.event.player.DestroyEvent;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.message.MessageListener;
import com.valsafen.android.api.pip.PiPManager;
import com.valsafen.android.api.player.Player;
import com.valsafen.android.internal.event.EventProcessor;
import com.valsafen.android.internal.fullscreen.FullScreenSharedContext;
import com.valsafen.android.internal.util.ConfigUtils;
import com.valsafen.android.internal.util.ContextUtils;
import com.valsafen.android.internal.util.JavaScriptBridge;
import com.valsafen.android.internal.utils.ThreadUtil;
import com.valsafen.android.internal.webview.CustomWebView;

public class PlayerView implements ValsaFenViewInterface {
    /**
     * Log tag used whenever a guarded method is called after teardown.
     */
    public static final String THEOPLAYERWEBVIEW_TAG = "VALSAFEN_WEB_VIEW";

    /**
     * May be null; the constructor and teardown both check it before use.
     */
    private PlayerViewHolder valsaFenViewHolder;
    /**
     * Nulled at the end of teardown, which is what makes getState throw afterwards.
     */
    private PlayerState stateWrapper = new PlayerState();
    /**
     * Optional host layout: when non-null it receives the container and is emptied at teardown.
     */
    private FrameLayout frameLayout;
    /**
     * Assigned only for non-fullscreen instances, so a fullscreen instance returns null settings.
     */
    private ValsaFenSettings settings;
    /**
     * Set only by onPlayerDestroyed; the guarded public methods check it instead of the state.
     */
    private boolean isDestroyed;

    /**
     * Shared bag of collaborators filled in by the constructor. In a fullscreen instance, cast,
     * player, fullScreenManager and pipManager stay null, and cast and pipManager also stay null
     * when their features are off.
     */
    public static class PlayerState {
        public com.valsafen.android.internal.cast.CastImpl cast;
        public com.valsafen.android.internal.player.PlayerImpl player;
        public ViewGroup playerContainer;
        public CustomWebView webView;
        public com.valsafen.android.internal.fullscreen.FullScreenManagerImpl fullScreenManager;
        public JavaScriptBridge javaScript;
        public Cache cache;
        public com.valsafen.android.internal.message.JavaScriptMessageBus javaScriptMessageBus;
        public com.valsafen.android.internal.event.PlayerEventDispatcher playerEventDispatcher;
        public PiPManager pipManager;

        /**
         * Disposes only the dispatcher; cast, holder, player and web view are released separately
         * in onPlayerDestroyed.
         */
        private void dispose() {
            playerEventDispatcher.dispose();
        }
    }

    public PlayerView(final PlayerViewHolder valsaFenViewHolder,
                      FrameLayout frameLayout,
                      final Context context,
                      AttributeSet attrs,
                      ValsaFenConfig inputConfig,
                      boolean isFullScreen) {
        this.frameLayout = frameLayout;
        this.valsaFenViewHolder = valsaFenViewHolder;

        // The effective config merges the passed config with the view's XML attributes and the
        // context.
        final ValsaFenConfig config = ConfigUtils.resolve(context, inputConfig, attrs);
        // The chain is handed to the web view factory while still empty; all interceptors are
        // added before loadUrl, so the first page request already passes through them.
        com.valsafen.android.internal.util.webinterceptor.InterceptorChain interceptorChain = new com.valsafen.android.internal.util.webinterceptor.InterceptorChain();

        com.valsafen.android.internal.util.webinterceptor.ChunklessInterceptor chunklessInterceptor = new com.valsafen.android.internal.util.webinterceptor.ChunklessInterceptor();
        com.valsafen.android.internal.util.webinterceptor.ResponseInterceptor responseInterceptor = new com.valsafen.android.internal.util.webinterceptor.ResponseInterceptor();
        final OptionsProvider castOptionsProvider = createOptionsProvider(context);

        // The same URI is given to the bridge interceptor and later loaded into the web view.
        Uri generatedUri = com.valsafen.android.internal.util.webinterceptor.UriGenerator.generate(null);

        com.valsafen.android.internal.util.webinterceptor.BridgeInterceptor bridgeInterceptor =
                new com.valsafen.android.internal.util.webinterceptor.BridgeInterceptor(context,
                        new com.valsafen.android.internal.webview.WebViewConfig(config,
                                castOptionsProvider, isFullScreen),
                        generatedUri);


        // The container is created and attached first because the web view is added into it.
        stateWrapper.playerContainer = createPlayerContainer(context);
        if (this.frameLayout != null) {
            this.frameLayout.addView(stateWrapper.playerContainer);
        }

        stateWrapper.webView = com.valsafen.android.internal.webview.WebViewFactory.create(context,
                interceptorChain,
                true,
                isFullScreen);
        // An index of -1 appends the web view after any existing children.
        stateWrapper.playerContainer.addView(getWebViewAsView(), -1);
        stateWrapper.javaScript = new JavaScriptBridge(stateWrapper.webView);
        stateWrapper.javaScriptMessageBus = new com.valsafen.android.internal.message.JavaScriptMessageBus();
        // The page's JavaScript reaches these objects under the names "valsafenWebViewHelper" and
        // "valsafenAndroid", so those names must match the page code.
        stateWrapper.javaScript.addJavascriptInterface(stateWrapper.webView.getWebViewHelper(), "valsafenWebViewHelper");
        stateWrapper.javaScript.addJavascriptInterface(stateWrapper.javaScriptMessageBus, "valsafenAndroid");


        // The dispatcher is built on the bridge, so events from the page's player arrive through
        // it.
        stateWrapper.playerEventDispatcher = new com.valsafen.android.internal.event.PlayerEventDispatcher(stateWrapper.javaScript);


        // Interceptors are added in the order bridge, chunkless, response.
        interceptorChain.addInterceptor(bridgeInterceptor);

        interceptorChain.addInterceptor(chunklessInterceptor);
        interceptorChain.addInterceptor(responseInterceptor);

        stateWrapper.webView.loadUrl(generatedUri.toString());

        // isFullScreen
        //   -> do not create its own fullScreenManager,
        //   -> do not create Chromecast
        //   -> do not create Player
        if (!isFullScreen) {
            // The orientation handler wraps this fullscreen manager and is shared by the holder
            // and the settings.
            stateWrapper.fullScreenManager = new com.valsafen.android.internal.fullscreen.FullScreenManagerImpl(valsaFenViewHolder, stateWrapper.javaScript);
            final com.valsafen.android.internal.orientation.OrientationHandler orientationHandler =
                    new com.valsafen.android.internal.orientation.OrientationHandler(stateWrapper.fullScreenManager);
            if (valsaFenViewHolder != null) {
                valsaFenViewHolder.setOrientationHandler(orientationHandler);
            }
            settings = new PlayerSettings(valsaFenViewHolder != null ? valsaFenViewHolder.getView() : null, orientationHandler);
            // Runs at once if already on the main thread, otherwise it is posted, so cast may
            // still be null after the constructor returns.
            ThreadUtil.runOrPostToMainThread(new Runnable() {
                @Override
                public void run() {
                    // must be on the main thread
                    initCast(context.getApplicationContext(), castOptionsProvider, config);
                }
            });
            // The player gets the same interceptor chain that serves the web view.
            stateWrapper.player = new com.valsafen.android.internal.player.PlayerImpl(stateWrapper.webView,
                    stateWrapper.javaScript,
                    stateWrapper.playerEventDispatcher,
                    config, interceptorChain);
            // Must follow player creation, because PiPManagerImpl is given getState().player.
            initPip(config);

            ContextUtils.initialize(context);
            com.valsafen.android.internal.fullscreen.FullScreenInitializer.initialize(context.getApplicationContext());
            // The holder is registered here and removed again in onPlayerDestroyed.
            FullScreenSharedContext.getInstance().addPlayerViewHolder(valsaFenViewHolder);
            // Registered last, since it needs both the dispatcher and the player.
            registerDestroyListener();
        }
    }

    /**
     * Reads the cast options-provider class name from the app's manifest meta-data and
     * instantiates it by reflection through its no-argument constructor. It returns null when
     * there is no meta-data or key, and also when one of the caught exceptions occurs, which is
     * logged. A null result later makes shouldEnableCast false.
     */
    private static OptionsProvider createOptionsProvider(final Context context) throws IllegalStateException {
        try {
            final ApplicationInfo applicationInfo =
                    context.getPackageManager().getApplicationInfo(
                            context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (bundle != null) {
                final String receiverApplicationIdClassName =
                        bundle.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
                if (receiverApplicationIdClassName != null) {
                    final Class<?> receiverClass = Class.forName(receiverApplicationIdClassName);
                    OptionsProvider receiverAppIdProvider = (OptionsProvider) receiverClass.newInstance();
                    return receiverAppIdProvider;
                }
            }
        } catch (ClassNotFoundException | NullPointerException | InstantiationException | IllegalAccessException | PackageManager.NameNotFoundException e) {
            Log.e("VALSAFEN_CHROMECAST", "Failed to initialize CastContext." + e);
            return null;
        }

        return null;
    }

    /**
     * After teardown stateWrapper is null, so this throws rather than returning stale objects.
     */
    public PlayerState getState() throws ValsaFenDestroyedException {
        if (stateWrapper == null) {
            throw new ValsaFenDestroyedException();
        } else {
            return stateWrapper;
        }
    }

    private View getWebViewAsView() {
        try {
            return getState().webView.getAsView();
        } catch (PlayerStateException e) {
            return null;
        }
    }

    /**
     * Requires API 26 (O) or later and a pip configuration; otherwise pipManager stays null and
     * getPiPManager returns null.
     */
    private void initPip(ValsaFenConfig inputConfig) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && inputConfig.getPipConfiguration() != null) {
            getState().pipManager = new com.valsafen.android.internal.pip.PiPManagerImpl(getState().player, valsaFenViewHolder, getState().javaScript);
        }
    }

    /**
     * The strategy and null checks short-circuit before any Play Services query, so a disabled
     * strategy or a missing provider never touches Google APIs.
     */
    private boolean shouldEnableCast(Context context, OptionsProvider optionsProvider, CastStrategy strategy) {
        return strategy != CastStrategy.DISABLED && optionsProvider != null && isCastAvailable(context);
    }

    /**
     * Has two stages: Play Services must report SUCCESS, then obtaining the shared CastContext
     * must not throw. Any exception there yields false.
     */
    private boolean isCastAvailable(Context context) {
        boolean isCastAvailable = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        if (isCastAvailable) {
            try {
                CastContext.getSharedInstance(context);
                return true;
            } catch (Exception ignored) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The black background sits behind the web view, and the fixed id lets the container be found
     * by R.id.theo_player_container.
     */
    private FrameLayout createPlayerContainer(Context context) {
        FrameLayout container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        container.setId(R.id.theo_player_container);
        return container;
    }

    /**
     * Leaves cast null when cast is not enabled; the main-thread assertion applies only once
     * CastImpl is actually created, and that object receives the application context.
     */
    private void initCast(final Context context, final OptionsProvider optionsProvider, ValsaFenConfig config) {
        CastStrategy strategy = config.getCastStrategy();

        if (!shouldEnableCast(context, optionsProvider, strategy)) {
            return; // no cast
        }
        ThreadUtil.assertMainThread();
        getState().cast = new com.valsafen.android.internal.cast.CastImpl(getState().javaScript, getState().playerEventDispatcher, context, strategy);
    }

    private void logDestroyedAccess() {
        Log.e(THEOPLAYERWEBVIEW_TAG, "Trying to use a destroyed ValsaFenWebView");
    }

    /**
     * Does no teardown itself: it calls destroy() on the page's player object, and the resulting
     * DESTROY event runs onPlayerDestroyed. A second call after teardown returns silently without
     * logging.
     */
    @Override
    public void onDestroy() {
        if (isDestroyed()) {
            return;
        }
        getState().javaScript.execute(getState().player.getJsRef() + ".destroy()");
    }

    /**
     * Listeners are kept per channel on the bus exposed to the page as "valsafenAndroid"; after
     * teardown the call is logged and ignored.
     */
    @Override
    public void addJavaScriptMessageListener(String channel, MessageListener listener) {
        if (isDestroyed()) {
            logDestroyedAccess();
            return;
        }
        getState().javaScriptMessageBus.addListener(channel, listener);
    }

    @Override
    public void removeJavaScriptMessageListener(String channel, MessageListener listener) {
        if (isDestroyed()) {
            logDestroyedAccess();
            return;
        }
        getState().javaScriptMessageBus.removeListener(channel, listener);
    }

    /**
     * After teardown the callback is never invoked, because the method returns before evaluating.
     */
    @Override
    public void evaluateJavaScript(String script, ValueCallback<String> callback) {
        if (isDestroyed()) {
            logDestroyedAccess();
            return;
        }
        getState().javaScript.evaluate(script, callback);
    }

    /**
     * Null in a fullscreen instance, which never creates a player.
     */
    @Override
    public Player getPlayer() {
        return getState().player;
    }

    @Override
    public Cast getCast() {
        return getState().cast;
    }

    @Override
    public PiPManager getPiPManager() {
        return getState().pipManager;
    }

    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    /**
     * Unaffected by teardown, unlike the getters that go through getState.
     */
    @Override
    public ValsaFenSettings getSettings() {
        return settings;
    }

    @Override
    public com.valsafen.android.internal.fullscreen.FullScreenManagerImpl getFullscreenManager() {
        return getState().fullScreenManager;
    }

    /**
     * Ties native teardown to the page player's DESTROY event delivered through the dispatcher.
     */
    private void registerDestroyListener() {
        getState().playerEventDispatcher.addEventListener(getState().player, PlayerEventTypes.DESTROY, new EventProcessor<DestroyEvent>() {
            @Override
            public void handle(DestroyEvent event, com.valsafen.android.internal.util.event.context.EventContext eventContext) {
                onPlayerDestroyed();
            }
        });
    }

    /**
     * The flag is set first so that guarded calls are rejected during teardown. Then cast is
     * destroyed, the holder is unregistered and released, and the player is released. View removal
     * is queued, the lifecycle manager is notified, and the dispatcher is disposed before the
     * state is dropped.
     */
    private void onPlayerDestroyed() {
        isDestroyed = true;
        com.valsafen.android.internal.cast.CastImpl cast = getState().cast;
        if (cast != null) {
            cast.destroy();
        }
        if (valsaFenViewHolder != null) {
            FullScreenSharedContext.getInstance().removePlayerViewHolder(valsaFenViewHolder);
            valsaFenViewHolder.release();
        }
        getState().player.release();
        // Captured in locals because the queued runnable may run after stateWrapper has been set
        // to null.
        final ViewGroup playerContainer = getState().playerContainer;
        final CustomWebView toBeDestroyedWebview = getState().webView;
        // Removing views and destroying the web view happen on the main thread, as view operations
        // require.
        ThreadUtil.postToMainThread(
                new Runnable() {
                    @Override
                    public void run() {
                        playerContainer.removeAllViews();
                        if (frameLayout != null) {
                            frameLayout.removeAllViews();
                        }
                        toBeDestroyedWebview.onDestroy();
                    }
                }
        );
        com.valsafen.android.internal.util.lifecycle.LifecycleManager.getInstance().onDestroy();
        getState().dispose();
        // From here on getState() throws ValsaFenDestroyedException, so getPlayer, getCast,
        // getPiPManager and getFullscreenManager throw instead of logging.
        stateWrapper = null;
    }

    /**
     * Resumes cast first, then the web view, then notifies the lifecycle manager.
     */
    @Override
    public void onResume() {
        if (isDestroyed()) {
            logDestroyedAccess();
            return;
        }
        com.valsafen.android.internal.cast.CastImpl cast = getState().cast;
        if (cast != null) {
            cast.onResume();
        }
        if (getState().webView != null) {
            getState().webView.onResume();
        }
        notifyLifecycleResumed();
    }

    /**
     * Checks again, so the lifecycle manager is not notified for a destroyed view.
     */
    private void notifyLifecycleResumed() {
        if (isDestroyed()) {
            logDestroyedAccess();
        } else {
            com.valsafen.android.internal.util.lifecycle.LifecycleManager.getInstance().onResume();
        }
    }

    /**
     * While casting, only the cast is paused and local playback is left alone. Otherwise the
     * player is paused. The lifecycle manager is notified either way, unless the view is already
     * destroyed.
     */
    @Override
    public void onPause() {
        if (isDestroyed()) {
            logDestroyedAccess();
            return;
        }
        com.valsafen.android.internal.cast.CastImpl cast = getState().cast;
        if (cast != null && cast.isCasting()) {
            cast.onPause();
        } else {
            // Playback is not paused while a fullscreen toggle is in progress, so switching views
            // does not stop it. A fullscreen instance has no player of its own to pause.
            if (getState().player != null && !getState().fullScreenManager.isFullScreenToggleInProgress()) {
                getState().player.pause();
            }
        }
        com.valsafen.android.internal.util.lifecycle.LifecycleManager.getInstance().onPause();
    }
}
