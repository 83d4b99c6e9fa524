/*
 * Lazily builds one ApiService and one AppApi, each from its own ApiClient, and caches them for
 * the process; both getters hold the same LOCK, so concurrent first calls still create only one of
 * each.
 */
package com.calmeria.androidapp.app;

public class ApiProvider {
    public static final int PAGE_SIZE = 10;
    protected static final Object LOCK = new Object();

    static ApiService apiService = null;
    static AppApi auxService = null;

    public static ApiService getApiService() {
        synchronized (LOCK) {
            if (apiService == null) {
                apiService = new ApiClient().getApi();
            }
            return apiService;
        }
    }

    public static AppApi getAuxService() {
        synchronized (LOCK) {
            if (auxService == null) {
                auxService = new ApiClient().getRawApi();
            }
            return auxService;
        }
    }
}
