/*
 * Three-level region tree: each province holds CityBean entries, each city holds Area entries, and
 * every level exposes its id and name. The classes offer only getters, so values have to arrive by
 * setting the fields directly rather than through setters.
 */
package com.bramevia.malls.business.entity;

import java.util.List;

/**
 * 省市区选择器的省份，由 Gson 从 assets/province.json 按字段名解析：
 * {"id", "name", "cityList": [{"id", "name", "area": [{"id", "name"}]}]}。
 * 选择器显示各级的 toString()。
 */
public class JsonBean {
    private String id;
    private String name;
    /**
     * No default is assigned, so this list stays null when parsing does not set it; nested area
     * lists behave the same way.
     */
    private List<CityBean> cityList;

    public String getId() {
        return id;
    }

    /**
     * Returns the same name as toString, so either accessor gives the province label.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class CityBean {
        private String id;
        private String name;
        private List<Area> area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Area> getArea() {
            return area;
        }

        @Override
        public String toString() {
            return name;
        }

        public static class Area {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
