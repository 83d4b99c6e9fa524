/*
 * OkHttp interceptor that passes each request to chain.proceed unchanged and returns the response,
 * keeping a reference to the ApiClient it was built with.
 */
package com.calmeria.androidapp.app;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class OwnerInterceptor implements Interceptor  {
    final ApiClient owner;

    OwnerInterceptor(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();

        return chain.proceed(request);
    }
}
