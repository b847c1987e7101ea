/*
 * Holds three records, me, father and grandparent, as nested static classes, plus the two boolean
 * flags hasFather and hasGrandparent. Each record has an id, name, levelType, cityCode, zipCode,
 * mergerName, shortName, parentId, pinyin, and lng and lat doubles. Every accessor returns or
 * stores its field unchanged, with no validation, so the bean carries exactly what its filler
 * sets. FatherDTO and MeDTO share field names and types, but GrandparentDTO keeps cityCode and
 * zipCode as Object. Moving values between the levels therefore needs per-field copying, and for
 * those two codes it also needs a cast.
 */
package com.brilator.beans;

public class AddressBean {

    private FatherDTO father;
    private GrandparentDTO grandparent;
    private MeDTO me;
    /**
     * hasFather and hasGrandparent are set independently of father and grandparent. Nothing here
     * sets a flag when a record is assigned or clears it when a record is null, so a caller that
     * reads getFather only after isHasFather returns true must keep the two in step itself.
     */
    private boolean hasFather;
    private boolean hasGrandparent;

    public FatherDTO getFather() {
        return father;
    }

    public GrandparentDTO getGrandparent() {
        return grandparent;
    }

    public MeDTO getMe() {
        return me;
    }

    /**
     * The is prefix plus the name hasFather makes the JavaBean boolean property hasFather.
     * Renaming this getter to hasFather() would hide the property from bean introspection.
     */
    public boolean isHasFather() {
        return hasFather;
    }

    public boolean isHasGrandparent() {
        return hasGrandparent;
    }

    public void setFather(FatherDTO father) {
        this.father = father;
    }

    public void setGrandparent(GrandparentDTO grandparent) {
        this.grandparent = grandparent;
    }

    public void setHasFather(boolean hasFather) {
        this.hasFather = hasFather;
    }

    public void setHasGrandparent(boolean hasGrandparent) {
        this.hasGrandparent = hasGrandparent;
    }

    public void setMe(MeDTO me) {
        this.me = me;
    }

    /**
     * Each setter stores its argument without a range or null check, so an unset int reads 0, an
     * unset double reads 0.0 and an unset String reads null.
     */
    public static class FatherDTO {

        private int id;
        private String name;
        private int levelType;
        private String cityCode;
        private String zipCode;
        private String mergerName;
        private String shortName;
        private int parentId;
        private String pinyin;
        /**
         * lng and lat are primitive doubles, so a record whose coordinates were never set cannot
         * be told apart from one set to 0.0.
         */
        private double lng;
        private double lat;

        public String getCityCode() {
            return cityCode;
        }

        public int getId() {
            return id;
        }

        public double getLat() {
            return lat;
        }

        public int getLevelType() {
            return levelType;
        }

        public double getLng() {
            return lng;
        }

        public String getMergerName() {
            return mergerName;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getShortName() {
            return shortName;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLevelType(int levelType) {
            this.levelType = levelType;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setMergerName(String mergerName) {
            this.mergerName = mergerName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }

    /**
     * This class has the same fields as FatherDTO except cityCode and zipCode, which are typed
     * Object rather than String.
     */
    public static class GrandparentDTO {

        private int id;
        private String name;
        private int levelType;
        /**
         * Because this field is Object, copying grandparent.getCityCode() into
         * FatherDTO.setCityCode needs a cast to String. That cast throws ClassCastException if
         * something other than a String was stored.
         */
        private Object cityCode;
        private Object zipCode;
        private String mergerName;
        private String shortName;
        private int parentId;
        private String pinyin;
        private double lng;
        private double lat;

        /**
         * Returns the stored object with its runtime type unchanged. A caller needing text must
         * check that type or call toString on a non-null value.
         */
        public Object getCityCode() {
            return cityCode;
        }

        public int getId() {
            return id;
        }

        public double getLat() {
            return lat;
        }

        public int getLevelType() {
            return levelType;
        }

        public double getLng() {
            return lng;
        }

        public String getMergerName() {
            return mergerName;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getShortName() {
            return shortName;
        }

        public Object getZipCode() {
            return zipCode;
        }

        public void setCityCode(Object cityCode) {
            this.cityCode = cityCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLevelType(int levelType) {
            this.levelType = levelType;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setMergerName(String mergerName) {
            this.mergerName = mergerName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setZipCode(Object zipCode) {
            this.zipCode = zipCode;
        }
    }

    /**
     * This class has the same field set and types as FatherDTO but is declared as a separate
     * class. An instance of one cannot be passed where the other is expected, so converting
     * between them goes field by field.
     */
    public static class MeDTO {

        private int id;
        private String name;
        private int levelType;
        private String cityCode;
        private String zipCode;
        private String mergerName;
        private String shortName;
        private int parentId;
        private String pinyin;
        private double lng;
        private double lat;

        public String getCityCode() {
            return cityCode;
        }

        public int getId() {
            return id;
        }

        public double getLat() {
            return lat;
        }

        public int getLevelType() {
            return levelType;
        }

        public double getLng() {
            return lng;
        }

        public String getMergerName() {
            return mergerName;
        }

        public String getName() {
            return name;
        }

        public int getParentId() {
            return parentId;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getShortName() {
            return shortName;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLevelType(int levelType) {
            this.levelType = levelType;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setMergerName(String mergerName) {
            this.mergerName = mergerName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }
}
