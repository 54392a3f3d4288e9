/*
 * Models a three-level tree of places. DataBean holds a list of provinces (ListBean), each
 * province holds a list of cities (CityBean), and each city holds a list of regions (RegionBean).
 * SetQY itself has no fields; the nested static classes carry all the data. Each level is
 * Serializable, so a province with everything under it can be passed as one object. For example,
 * getList().get(0).getCity().get(0).getRegion() yields the regions of the first city of the first
 * province.
 */
package com.selnevex.yunbu.model.register;

import java.io.Serializable;
import java.util.List;

/**
 * Province/city/region tree; only the nested beans are used.
 */
public class SetQY implements Serializable {
    /**
     * The "data" of /Supplier/GetProvinceCityRegionList.
     */
    public static class DataBean implements Serializable {
        /**
         * Provinces kept in the order given; null until set, so callers must check for null before
         * walking the list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A province.
         */
        public static class ListBean implements Serializable {
            private int ProvinceID;
            private String ProvinceName;
            private String ProvinceNameEn;
            /**
             * Cities of this province; null until set.
             */
            private List<CityBean> City;

            public int getProvinceID() {
                return ProvinceID;
            }

            public void setProvinceID(int provinceID) {
                ProvinceID = provinceID;
            }

            public String getProvinceName() {
                return ProvinceName;
            }

            public void setProvinceName(String provinceName) {
                ProvinceName = provinceName;
            }

            public String getProvinceNameEn() {
                return ProvinceNameEn;
            }

            public void setProvinceNameEn(String provinceNameEn) {
                ProvinceNameEn = provinceNameEn;
            }

            public List<CityBean> getCity() {
                return City;
            }

            public void setCity(List<CityBean> city) {
                City = city;
            }

            /**
             * A city of a province, with its English name and its list of regions. Being a static
             * nested class, it can be built without a ListBean instance.
             */
            public static class CityBean implements Serializable {
                private int CityID;
                private String CityName;
                private String CityNameEn;
                /**
                 * Regions of this city; null until set, and the list passed to the setter is the
                 * same one returned by the getter.
                 */
                private List<RegionBean> Region;

                public int getCityID() {
                    return CityID;
                }

                public void setCityID(int cityID) {
                    CityID = cityID;
                }

                public String getCityName() {
                    return CityName;
                }

                public void setCityName(String cityName) {
                    CityName = cityName;
                }

                public String getCityNameEn() {
                    return CityNameEn;
                }

                public void setCityNameEn(String cityNameEn) {
                    CityNameEn = cityNameEn;
                }

                public List<RegionBean> getRegion() {
                    return Region;
                }

                public void setRegion(List<RegionBean> region) {
                    Region = region;
                }

                /**
                 * The leaf of the tree: a region id and name, with no further list below it.
                 */
                public static class RegionBean implements Serializable {
                    private int RegionID;
                    private String RegionName;

                    public int getRegionID() {
                        return RegionID;
                    }

                    public void setRegionID(int regionID) {
                        RegionID = regionID;
                    }

                    public String getRegionName() {
                        return RegionName;
                    }

                    public void setRegionName(String regionName) {
                        RegionName = regionName;
                    }
                }
            }
        }
    }
}
