/*
 * Groups the app's fixed values: the service phone, paging sizes, numeric result and request
 * codes, and URLs for agreement pages, bundled help pages and server endpoints. The agreement URLs
 * are built from ServerConfig.baseUrl, so changing baseUrl moves them all. scoreUrl and
 * rechargeBankInfoUrl are full literals and do not follow it.
 */
package com.calmeria.androidapp.app;

public class AppConstants {
    public static final String servicePhone = "400-0000-000";

    public static final String servicePhoneCode = "9118";

    public static final int defaultPageSize = 1000;

    public static final int maxPageSize = 1100;


    /**
     * Not declared static, yet its static final int fields are compile-time constants read as
     * AppConstants.ResultCode.x with no outer instance. ForcedLogoutAction compares a response's
     * errorCode with loggedInElsewhere.
     */
    public class ResultCode {
        public static final int success = 0;
        public static final int failure = 1;
        public static final int created = 201;

        public static final int serverError = 500;

        /**
         * 在别处登录
         */
        public static final int loggedInElsewhere = 904;

        public static final int unknownError = 999;

        public static final int accountError = 20001;

        public static final int bindError = 10001;
        public static final int verifyError = 10002;
        public static final int limitError = 10003;
    }

    public static class ActivityRequestCode {

        public static final int loginRequest = 100;

        public static final int imageSaved = 2000;
        public static final int requestCode2002 = 2002;
        public static final int requestCode2003 = 2003;
    }

    public static class AgreementUrls {
        /**
         * baseUrl is a compile-time constant, so each concatenation here is one too and is inlined
         * into any class that reads it; after changing baseUrl, those classes must be recompiled
         * as well.
         */
        public static final String jcXieyiUrl = ServerConfig.baseUrl + "/enrichment/agreement/jcXieyi.htm";
        public static final String jcContractUrl = ServerConfig.baseUrl + "/enrichment/agreement/jcContract.htm";

        /**
         * 杰卡路投资协议
         */
        public static final String investAgreementUrl = ServerConfig.baseUrl + "/jackarooInvest/agreement/investAgreement.htm";

        public static final String contractUrl = ServerConfig.baseUrl + "/agreement/contract.htm";

        public static final String yfdContractUrl = ServerConfig.baseUrl + "/agreement/yfdContract.htm";
        /**
         * 聚宝盆协议
         */
        public static final String cornucopiaXieyiUrl = ServerConfig.baseUrl + "/cornucopia/xieyi.htm";

    }

    /**
     * 帮助中心地址
     */
    public static final String questionInvestmentUrl = "file:///android_asset/question_investment.html";
    public static final String questionAccountUrl = "file:///android_asset/question_account.html";
    public static final String questionLoanUrl = "file:///android_asset/question_loan.html";
    public static final String productQuestionsUrl = "file:///android_asset/product_365_questions.html";

    /**
     * 积分规则
     */
    public static final String scoreRuleUrl = "file:///android_asset/score_rule.html";
    public static final String scoreUrl = "https://m.company.example/toScore.app";

    public static final String rechargeBankInfoUrl = "https://m.company.example/rechargeBankInfo.app";

    public static class ServerConfig {
        public static final String appId = "YOUR_APP_ID";
        public static final String signKey = "YOUR_SIGN_KEY";

        public static final String baseUrl = "https://m.company.example";
        public static final String registerAgreementUrl = baseUrl + "/register-agreement.htm?from=app";


        public static final String versionName = "1.0.0";
    }
}
