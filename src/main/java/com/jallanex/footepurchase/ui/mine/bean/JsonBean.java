package com.jallanex.footepurchase.ui.mine.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the region list in assets/province.json, filled by Gson: its name and its
 * cities, each with its areas. Field names must match the JSON keys ("name", "city", "area").
 * As an IPickerViewData the picker wheel shows the province name.
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    /**
     * The text the picker wheel shows for this province.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * One city: its name and the names of its areas.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
