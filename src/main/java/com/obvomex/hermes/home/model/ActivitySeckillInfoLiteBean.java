/*
 * Plain serializable holder of ten fields, with getters and setters that store and return values
 * unchanged and no checks or derived values. The merchandise id accessors sit above the remaining
 * field declarations, which does not change behaviour.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, any change to the field set alters the computed one and
 * breaks reading earlier serialized instances.
 */
public class ActivitySeckillInfoLiteBean implements Serializable {

  private String summary;

  private String background_image;

  private int activity_merchandise_id;

  public int getActivity_merchandise_id() {
    return activity_merchandise_id;
  }

  public void setActivity_merchandise_id(int activity_merchandise_id) {
    this.activity_merchandise_id = activity_merchandise_id;
  }

  private String seckill_price_tag;
  /**
   * Defaults to false when never set, the same as an explicit false.
   */
  private boolean can_use_activity;
  private long online_time;
  private long offline_time;
  /**
   * Price and coupon fee are long here, while the bargain bean keeps its coupon fee as int.
   * Copying from here to there needs an explicit narrowing cast that can lose large values.
   */
  private long seckill_price;
  private long activity_coupon_fee;
  private String activity_icon;

  public String getSeckill_price_tag() {
    return seckill_price_tag;
  }

  public void setSeckill_price_tag(String seckill_price_tag) {
    this.seckill_price_tag = seckill_price_tag;
  }

  public boolean isCan_use_activity() {
    return can_use_activity;
  }

  public void setCan_use_activity(boolean can_use_activity) {
    this.can_use_activity = can_use_activity;
  }

  public long getOnline_time() {
    return online_time;
  }

  public void setOnline_time(long online_time) {
    this.online_time = online_time;
  }

  public long getOffline_time() {
    return offline_time;
  }

  public void setOffline_time(long offline_time) {
    this.offline_time = offline_time;
  }

  public long getSeckill_price() {
    return seckill_price;
  }

  public void setSeckill_price(long seckill_price) {
    this.seckill_price = seckill_price;
  }

  public long getActivity_coupon_fee() {
    return activity_coupon_fee;
  }

  public void setActivity_coupon_fee(long activity_coupon_fee) {
    this.activity_coupon_fee = activity_coupon_fee;
  }

  public String getActivity_icon() {
    return activity_icon;
  }

  public void setActivity_icon(String activity_icon) {
    this.activity_icon = activity_icon;
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String getBackground_image() {
    return background_image;
  }

  public void setBackground_image(String background_image) {
    this.background_image = background_image;
  }
}
