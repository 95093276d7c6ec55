package com.cyritra.app.BaseActivity;

import com.cyritra.app.RemoteResponses.RestApiInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of every class that calls the server. Written in Java so that Kotlin subclasses can use both
 * getApiService() and apiService.
 */
public class BaseRemoteInteractor {

    public RestApiInterface getApiService() {
        return ApiClient.Companion.getClient().create(RestApiInterface.class);
    }

    /**
     * The value is sent as given; a null token sends no header.
     */
    protected Map<String, String> createBearerHeader(String token) {
        Map<String, String> header = new HashMap<>();
        if (token != null) {
            header.put("Authorization", token);
        }
        return header;
    }
}
