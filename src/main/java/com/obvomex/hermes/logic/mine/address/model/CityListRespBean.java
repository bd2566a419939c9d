/*
 * Serializable city response holding a full list and a hot list of City; each City carries an id,
 * name, pinyin, province and a list of District. City and District both implement CityInterface,
 * so code typed against that interface can show either one by name.
 */
package com.obvomex.hermes.logic.mine.address.model;

import com.obvomex.hermes.widget.address.CityInterface;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityListRespBean implements Serializable {
    /**
     * Both lists have getters only and stay null unless filled by reflection, such as
     * deserialization, so callers should allow for null.
     */
    private List<City> cities;
    private List<City> hot_cities;

    public List<City> getCities() {
        return cities;
    }

    public List<City> getHot_cities() {
        return hot_cities;
    }

    public static class City implements Serializable, CityInterface {
        private int city_id;
        private String city_name;
        private String city_pinyin;
        private String province_name;
        private ArrayList<District> districts;

        /**
         * Returns city_name, the same value as getCity_name, to meet CityInterface.
         */
        @Override
        public String getCityName() {
            return city_name;
        }

        public int getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getCity_pinyin() {
            return city_pinyin;
        }

        public String getProvince_name() {
            return province_name;
        }

        public ArrayList<District> getDistricts() {
            return districts;
        }

        public static class District implements Serializable, CityInterface {
            private int district_id;
            private String district_name;

            /**
             * For a district, getCityName answers with the district name, so a district can sit in
             * a CityInterface list just like a city.
             */
            @Override
            public String getCityName() {
                return district_name;
            }

            public int getDistrict_id() {
                return district_id;
            }

            public String getDistrict_name() {
                return district_name;
            }
        }
    }
}
