/*
 * ArrayFromData turns a JSON array into the list of top-level areas. Each level exposes only
 * area_name, so callers reach a county by index through getCities and then getCounties.
 */
package com.jallanex.footepurchase.ui.public_class.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Reply of Users/area_list: provinces, each with its cities, each with its counties.
 */
public class AreaBean {

    private String area_name;
    /**
     * Null when the JSON has no cities key, as Gson leaves absent fields at their default.
     */
    private List<CitiesBean> cities;

    /**
     * Expects a JSON array at the top. The anonymous TypeToken subclass keeps the List<AreaBean>
     * element type that erasure would drop, so Gson builds AreaBean objects and not maps.
     */
    public static List<AreaBean> ArrayFromData(String str) {

        return new Gson().fromJson(str, new TypeToken<List<AreaBean>>() {
        }.getType());
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    public static class CitiesBean {
        private String area_name;
        private List<CountiesBean> counties;

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public List<CountiesBean> getCounties() {
            return counties;
        }

        public void setCounties(List<CountiesBean> counties) {
            this.counties = counties;
        }

        public static class CountiesBean {
            private String area_name;

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }
        }
    }
}
