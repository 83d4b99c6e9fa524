/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose methods return RxJava
 * Observables of typed responses. @GET methods send every argument as a URL query parameter, while
 * @FormUrlEncoded @POST methods put @Field arguments in a form body and any @Query ones in the
 * URL. Each returned Observable performs its request when subscribed, not when the method is
 * called. Paged lists take currentPage and, in most cases, pageSize.
 */
package com.calmeria.androidapp.app;

import com.calmeria.androidapp.data.AccountData;
import com.calmeria.androidapp.data.ActionData;
import com.calmeria.androidapp.data.BankData;
import com.calmeria.androidapp.data.BaseData;
import com.calmeria.androidapp.data.BillData;
import com.calmeria.androidapp.data.DInvestData;
import com.calmeria.androidapp.data.DProductData;
import com.calmeria.androidapp.data.DRepaymentData;
import com.calmeria.androidapp.data.DaysData;
import com.calmeria.androidapp.data.GoodsData;
import com.calmeria.androidapp.data.HomeData;
import com.calmeria.androidapp.data.InvestmentData;
import com.calmeria.androidapp.data.LoanData;
import com.calmeria.androidapp.data.MessageData;
import com.calmeria.androidapp.data.PayOrderData;
import com.calmeria.androidapp.data.ProductListData;
import com.calmeria.androidapp.data.ProfitDayData;
import com.calmeria.androidapp.data.ProfitDetailData;
import com.calmeria.androidapp.data.ProfitPlanData;
import com.calmeria.androidapp.data.PushValueData;
import com.calmeria.androidapp.data.RRuleData;
import com.calmeria.androidapp.data.RecommendData;
import com.calmeria.androidapp.data.ScoreListData;
import com.calmeria.androidapp.data.SignData;
import com.calmeria.androidapp.data.TiyanjinData;
import com.calmeria.androidapp.data.UnReadData;
import com.calmeria.androidapp.data.UserData;
import com.calmeria.androidapp.data.WelcomeLinkData;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * Returns the same SignData type as getSignCalendar, so both responses are read through one
     * class.
     */
    @GET("/sign.app")
    Observable<SignData> getSign();

    /**
     * Int query values are written as text, so currentPage 3 becomes ?currentPage=3.
     */
    @GET("/getMessages.app")
    Observable<MessageData> getMessages(@Query("currentPage") int currentPage);

    /**
     * The page size is fixed at 10 inside the path and the two queries are appended after it, e.g.
     * currentPage 2 and status 1 give /investRecord.app?pageSize=10&currentPage=2&status=1;
     * changing ApiProvider.PAGE_SIZE does not affect this call.
     */
    @GET("/investRecord.app?pageSize=10")
    Observable<InvestmentData> getInvestRecords(@Query("currentPage") int currentPage, @Query("status") int status);

    /**
     * Here the page size is a parameter; passing ApiProvider.PAGE_SIZE gives the same 10 rows as
     * getInvestRecords.
     */
    @GET("/getProductList.app")
    Observable<ProductListData> getProductList(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("type") int type
    );

    /**
     * The date string is sent as given, URL-encoded; this interface enforces no format.
     */
    @GET("/reSign.app")
    Observable<ActionData> reSign(
            @Query("date") String date
    );

    /**
     * Paged by currentPage only, with no pageSize sent, as in getRepaymentList.
     */
    @GET("/investList.app")
    Observable<DInvestData> getInvestList(
            @Query("productNo") String productNo,
            @Query("currentPage") int currentPage
    );

    /**
     * Retrofit drops a null query value instead of sending it, so a null code leaves recommend out
     * of the URL.
     */
    @GET("/registerOne.app")
    Observable<BaseData> registerOne(
            @Query("mobile") String phone,
            @Query("recommend") String code
    );


    /**
     * All five values go in the form body; borrowAmount is an int, so a fractional amount cannot
     * be sent through this method.
     */
    @FormUrlEncoded
    @POST("/borrow.app")
    Observable<ActionData> borrow(
            @Field("borrowerPhone") String phone,
            @Field("borrowerName") String name,
            @Field("sex") int gender,
            @Field("borrowAmount") int borrowAmount,
            @Field("borrowUse") int useFor
    );


    /**
     * Mixes placements: mobile and code travel in the URL query while only the new password is in
     * the form body.
     */
    @FormUrlEncoded
    @POST("/resetPwd.app")
    Observable<ActionData> resetPassword(
            @Query("mobile") String phone,
            @Field("pwd") String newPassword,
            @Query("code") String verificationCode
    );

    /**
     * Same split as resetPassword: password is the only body field, and a null inviteCode leaves
     * recommend out of the URL.
     */
    @FormUrlEncoded
    @POST("/register.app")
    Observable<ActionData> register(
            @Query("mobile") String phone,
            @Field("password") String password,
            @Query("code") String verificationCode,
            @Query("recommend") String inviteCode
    );

    @GET("/signCalendar.app")
    Observable<SignData> getSignCalendar();

    /**
     * The server name of the parameter is id; readMessage uses the same name.
     */
    @GET("/delMessage.app")
    Observable<ActionData> deleteMessage(
            @Query("id") int messageKey
    );

    @GET("/myBorrowList.app")
    Observable<LoanData> getMyBorrowList(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    /**
     * One of the two paths under /account/, with registerYibao; apart from buyProduct the other
     * endpoints sit at the root.
     */
    @GET("/account/accountRecord.app")
    Observable<BillData> getAccountRecord(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize,
            @Query("recordType") int recordType
    );

    @GET("/yzm.app")
    Observable<ActionData> sendVerificationCode(
            @Query("mobile") String phone
    );

    @GET("/repaymentList.app")
    Observable<DRepaymentData> getRepaymentList(
            @Query("productNo") String productNo,
            @Query("currentPage") int currentPage
    );

    /**
     * The password is posted in the body, but mobile is a query parameter and so appears in the
     * request URL.
     */
    @FormUrlEncoded
    @POST("/login.app")
    Observable<UserData> login(
            @Query("mobile") String phone,
            @Field("password") String password
    );

    /**
     * The only path under /app/; payMoney is a string, so the caller's formatting of the amount
     * reaches the server unchanged.
     */
    @FormUrlEncoded
    @POST("/app/prodBuy.app")
    Observable<PayOrderData> buyProduct(
            @Field("productNo") String productNo,
            @Field("payMoney") String payMoney,
            @Field("command") String command
    );

    @GET("/loginOut.app")
    Observable<BaseData> logout();


    @GET("/readMessage.app")
    Observable<ActionData> readMessage(
            @Query("id") int id
    );


    @GET("/scoreList.app")
    Observable<ScoreListData> getScoreList(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );


    /**
     * Type comes before the paging values here but last in getProductList; Retrofit matches each
     * value by its query name, so the order matters only to callers.
     */
    @GET("/myWelfare.app")
    Observable<TiyanjinData> getMyWelfare(
            @Query("type") int type,
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("/saveNewNickName.app")
    Observable<ActionData> saveNickName(
            @Field("newNickName") String nickName
    );


    /**
     * Both old and new passwords travel in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST("/modifyPwd.app")
    Observable<ActionData> modifyPassword(
            @Field("oldPwd") String oldPassword,
            @Field("newPwd") String newPassword
    );

    @GET("/transition.app")
    Observable<WelcomeLinkData> getTransition();

    @GET("/scoreExchanges.app")
    Observable<GoodsData> getScoreExchanges(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    @FormUrlEncoded
    @POST("/feedback.app")
    Observable<ActionData> submitFeedback(
            @Field("content") String content
    );

    /**
     * A null productNo or orderNo is dropped from the query rather than sent empty.
     */
    @GET("/profitDetail.app")
    Observable<ProfitDetailData> getProfitDetail(
            @Query("productNo") String productNo,
            @Query("orderNo") String orderNo
    );

    @GET("/getPushSettings.app")
    Observable<PushValueData> getPushSettings();

    /**
     * Shares ScoreListData and the paging parameters with getScoreList, so one parser serves both
     * lists.
     */
    @GET("/scoreAwards.app")
    Observable<ScoreListData> getScoreAwards(
            @Query("currentPage") int currentPage,
            @Query("pageSize") int pageSize
    );

    /**
     * Sends the push registration id under the query name registrationId and returns only
     * BaseData.
     */
    @GET("/updatePushId.app")
    Observable<BaseData> updatePushId(
            @Query("registrationId") String pushId
    );

    @FormUrlEncoded
    @POST("/account/yibaoRegister.app")
    Observable<BaseData> registerYibao(
            @Field("memberName") String name,
            @Field("memberNumber") String number
    );

    @GET("/getHomeProduct.app")
    Observable<HomeData> getHomeProduct();

    /**
     * All settings go in one string under values, sent in the URL of a GET; its layout is not
     * defined by this interface.
     */
    @GET("/modifyPushSettings.app")
    Observable<BaseData> modifyPushSettings(
            @Query("values") String values
    );

    /**
     * A lookup made as a POST, with province and city in the form body rather than the URL.
     */
    @FormUrlEncoded
    @POST("/getMyRecommendDetail.app")
    Observable<RecommendData> getMyRecommendDetail(
            @Field("province") String province,
            @Field("city") String city
    );

    @GET("/getMyAccountDetail.app")
    Observable<AccountData> getMyAccountDetail();

    @GET("/productDetail.app")
    Observable<DProductData> getProductDetail(
            @Query("productNo") String productNo
    );


    @GET("/getUnReadMsgCount.app")
    Observable<UnReadData> getUnReadMsgCount();

    /**
     * The month, like the day in getIncomeByDay, is passed as text, so the caller must produce
     * whatever format the server parses.
     */
    @GET("/getIncomeDayByMonth.app")
    Observable<DaysData> getIncomeDayByMonth(
            @Query("selectMonth") String selectMonth
    );

    @GET("/getCards.app")
    Observable<BankData> getCards();

    @GET("/incomeByDay.app")
    Observable<ProfitDayData> getIncomeByDay(
            @Query("selectDay") String selectDay
    );

    @GET("/incomePlan.app")
    Observable<ProfitPlanData> getIncomePlan();

    /**
     * Takes the same activityCode query as drawExperienceIncome and also returns ActionData.
     */
    @GET("/doVirtualInvest.app")
    Observable<ActionData> doVirtualInvest(
            @Query("activityCode") String activityCode
    );

    @GET("/getRecommendRule.app")
    Observable<RRuleData> getRecommendRule();

    @GET("/drawExprienceIncome.app")
    Observable<ActionData> drawExperienceIncome(
            @Query("activityCode") String activityCode
    );

    /**
     * The amount is a string in the form body, and the reply is BaseData rather than ActionData;
     * draw works the same way.
     */
    @FormUrlEncoded
    @POST("/recharge.app")
    Observable<BaseData> recharge(
            @Field("amount") String amount
    );

    @FormUrlEncoded
    @POST("/draw.app")
    Observable<BaseData> draw(
            @Field("amount") String amount
    );

    @FormUrlEncoded
    @POST("/addSpeInviteCode.app")
    Observable<BaseData> addSpecialInviteCode(
            @Field("specialCodeName") String code
    );

    /**
     * Posts the code as inviteCode, whereas addSpecialInviteCode uses the field name
     * specialCodeName.
     */
    @FormUrlEncoded
    @POST("/addRecommender.app")
    Observable<BaseData> addRecommender(
            @Field("inviteCode") String inviteCode
    );

}
