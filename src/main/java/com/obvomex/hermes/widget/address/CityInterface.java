package com.obvomex.hermes.widget.address;

/**
 * An entry of the address selector list (province, city or district).
 */
public interface CityInterface {
    String getCityName();
}
