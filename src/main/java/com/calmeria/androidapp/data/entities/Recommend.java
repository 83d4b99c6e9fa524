/*
 * Holds recommend data parsed from JSON: flags for having a recommender and an activity, plus
 * nested objects for the special invite code, the reward figures and the share texts.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

/**
 * 推荐
 */
public class Recommend {
    @Expose public boolean hasRecommender;//是否有推荐人

    @Expose public InViteCode speInviteCodeDetail;//特殊邀请码信息
    /**
     * Non-static, so each instance is tied to an enclosing Recommend, as is DRecommend below.
     */
    public class InViteCode{
        @Expose public boolean hasSpeInviteCode;
        @Expose public String speInviteCode;
        @Expose public String codePrompt;
    }

    @Expose public DRecommend recommendDetail;
    public class DRecommend{
        @Expose public int rank;//等级
        @Expose public int recommendNum;//推荐人数
        @Expose public double currentRewardMoney;//当前奖励金额
        @Expose public double totalRewardMoney;//累计奖励
    }

    @Expose public boolean hasActivity;//是否有活动
    @Expose public ShareInfo shareDetail;//分享文案
    /**
     * Static, so it can be created and used without a Recommend instance.
     */
    public static class ShareInfo{
        @Expose public String shareLink;
        @Expose public String shareContent;
        @Expose public String sharePicture;
        @Expose public String qrCodeLink;
        @Expose public String qrCodeContent;
    }
}
