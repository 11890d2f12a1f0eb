/*
 * Holds a region for the home page location search with an id, name and index letter; sorting uses
 * the letter, while equality and hashing use the id.
 */
package com.ixvonor.niubai.domain;

/**
 * 主页的定位搜索地址信息
 */
public class IndexAddressInfo implements Comparable<IndexAddressInfo> {
    // 地点id
    private String region_id;
    // 地点名称
    private String region_name;
    // 首字母
    private String letter;

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * 获得索引的字母
     *
     * @return the firstChar
     */
    public char getFirstChar() {
        // letter must be non-null and non-empty; for "bj" this returns 'B'.
        return letter.toUpperCase().charAt(0);
    }

    @Override
    public int compareTo(IndexAddressInfo another) {
        // Case-sensitive, unlike getFirstChar: "b" sorts after "C" because 'b' is 98 and 'C' is
        // 67.
        return letter.compareTo(another.getLetter());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IndexAddressInfo) {
            // 通过比较id是否相等，来判断是否重复添加
            return region_id.equals(((IndexAddressInfo) o).getRegion_id());
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which compares region_id, so entries with the same id hash alike; a
        // null id hashes to 0.
        return region_id == null ? 0 : region_id.hashCode();
    }

}
