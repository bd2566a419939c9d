/*
 * Plain serializable holder of twelve fields, each with a getter and setter that store and return
 * the value unchanged. There is no validation and no derived value, so whatever the caller or a
 * deserializer writes is exactly what is read back.
 */
package com.obvomex.hermes.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field makes earlier serialized copies fail to deserialize.
 */
public class ActivityBargainInfoLiteBean implements Serializable {

  private String background_image;
  private String summary;
  private String activity_icon;
  /**
   * The fee and price fields are int and default to 0 when never set, so an unset value cannot be
   * told apart from a real zero.
   */
  private int activity_coupon_fee;
  private String record_uuid;
  private boolean has_engaged;
  private int need_pay_fee;
  private int engage_count;
  private int floor_price;
  private int anniversary_price;
  private int activity_merchandise_id;
  /**
   * Stored as long, unlike every other numeric field in this class, so code that moves it into an
   * int would truncate large values.
   */
  private long offline_time;

  public long getOffline_time() {
    return offline_time;
  }

  public void setOffline_time(long offline_time) {
    this.offline_time = offline_time;
  }

  public int getActivity_merchandise_id() {
    return activity_merchandise_id;
  }

  public void setActivity_merchandise_id(int activity_merchandise_id) {
    this.activity_merchandise_id = activity_merchandise_id;
  }

  public int getAnniversary_price() {
    return anniversary_price;
  }

  public void setAnniversary_price(int anniversary_price) {
    this.anniversary_price = anniversary_price;
  }

  public int getFloor_price() {
    return floor_price;
  }

  public void setFloor_price(int floor_price) {
    this.floor_price = floor_price;
  }

  public int getEngage_count() {
    return engage_count;
  }

  public void setEngage_count(int engage_count) {
    this.engage_count = engage_count;
  }

  public int getNeed_pay_fee() {
    return  need_pay_fee;
  }

  public void setNeed_pay_fee(int need_pay_fee) {
    this.need_pay_fee = need_pay_fee;
  }

  public boolean isHas_engaged() {
    return has_engaged;
  }

  public void setHas_engaged(boolean has_engaged) {
    this.has_engaged = has_engaged;
  }

  public String getRecord_uuid() {
    return record_uuid;
  }

  public void setRecord_uuid(String record_uuid) {
    this.record_uuid = record_uuid;
  }

  public int getActivity_coupon_fee() {
    return activity_coupon_fee;
  }

  public void setActivity_coupon_fee(int activity_coupon_fee) {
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
