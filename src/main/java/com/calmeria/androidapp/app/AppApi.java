/*
 * Declares two Retrofit endpoints, each returning an RxJava Observable of the response body as a
 * String; the paths resolve against the endpoint of the RestAdapter that builds this interface.
 */
package com.calmeria.androidapp.app;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

public interface AppApi {

    @GET("/account/depositYibao.app")
    Observable<String> getDepositYibao(@Query("nowDate") String nowDate);

    @FormUrlEncoded
    @POST("/app/orderConfirm.app")
    Observable<String> confirmOrder(@Field("orderNo") String orderNo, @Field("payNo") String payNo);
}
