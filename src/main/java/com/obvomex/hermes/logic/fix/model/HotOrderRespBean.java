/*
 * Serializable holder pairing a count with a list of CuringServicesBean. The getter returns the
 * stored list itself, and the list is null until it is set.
 */
package com.obvomex.hermes.logic.fix.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HotOrderRespBean implements Serializable{

  private int count;

  private ArrayList<CuringServicesBean> services;

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public ArrayList<CuringServicesBean> getServices() {
    return services;
  }

  public void setServices(ArrayList<CuringServicesBean> services) {
    this.services = services;
  }
}
