/*
 * Holds one reward level from JSON, with the minimum and maximum recommend counts it covers.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class RLevel {
    @Expose public int minRecommendNum;//小区人数最小值
    @Expose public int maxRecommendNum;//小区人数最大值
    @Expose public int rewardLevel;

}
