/*
 * Holds one job-level row: string codes and names for the level and the post, string links to a
 * parent and a child level, an Integer value, and sixteen Integer slots, postCode1 to postCode15
 * plus postCodeOther. Each field has only a plain getter and setter. No check ties a parent or
 * child string to another row.
 */
package com.lorlalio.business.hr.vo;

public class JobLevelVO {
    /**
     * The level and post codes are Strings while the numbered slots below are Integers, so a code
     * with leading zeros survives only in these String fields.
     */
    private String jobLevelCode;//': '', '岗位分级-岗位编码',
    private String jobLevelName;//': '岗位分级-岗位名称',
    private String postCode;//': '', '岗位编码',
    private String postName;//': '', '岗位名称',
    /**
     * Parent and child levels are plain strings. Nothing here resolves them to other JobLevelVO
     * objects, so cycles or missing targets pass unnoticed.
     */
    private String parentLevel;// '上级分级',
    private String childLevel;//': '', '下级分级',
    /**
     * This is an Integer rather than an int, so an unset value is null, and unboxing it in
     * arithmetic throws NullPointerException.
     */
    private Integer value;//': '', '相对价值评审数值',
    /**
     * The numbered slots are separate fields, not an array, so code that walks them must name each
     * getter. Adding a slot means a new field, getter and setter with the matching number.
     */
    private Integer postCode1;//': '', '岗位编码一序列-总部中层管理人员',
    private Integer postCode2;//': '', '岗位编码一序列-总部基层管理人员',
    private Integer postCode3;//': '', '岗位编码一序列-非管理岗',
    private Integer postCode4;//': '', '岗位编码一序列-子公司中层管理人员',
    private Integer postCode5;//': '', '岗位编码一序列-子公司基层管理人员',
    private Integer postCode6;//': '', '岗位编码一序列-其他岗位',
    private Integer postCode7;//': '', '岗位编码一序列-下属单位',
    private Integer postCode8;//': '', '岗位编码一序列-下属单位',
    private Integer postCode9;//': '', '岗位编码一序列-下属单位',
    private Integer postCode10;//': '', '岗位编码一序列-下属单位',
    private Integer postCode11;//': '', '岗位编码一序列-注册设备工程师',
    private Integer postCode12;//': '', '岗位编码一序列-资源公共部门',

    /**
     * The accessors for slots 13 to 15 come after postCodeOther's. Bean mapping goes by getter
     * name, for example getPostCode13 gives postCode13, so that placement does not change property
     * names.
     */
    private Integer postCode13;//': '', '岗位编码一序列-下属单位',
    private Integer postCode14;//': '', '岗位编码一序列-下属单位',
    private Integer postCode15;//': '', '岗位编码一序列-下属单位',

    /**
     * This slot is separate from the numbered ones, so any loop over postCode1 to postCode15 has
     * to add it explicitly.
     */
    private Integer postCodeOther;//': '', '岗位编码一序列-其他单独发',

    public String getJobLevelCode() {
        return jobLevelCode;
    }

    public void setJobLevelCode(String jobLevelCode) {
        this.jobLevelCode = jobLevelCode;
    }

    public String getJobLevelName() {
        return jobLevelName;
    }

    public void setJobLevelName(String jobLevelName) {
        this.jobLevelName = jobLevelName;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getParentLevel() {
        return parentLevel;
    }

    public void setParentLevel(String parentLevel) {
        this.parentLevel = parentLevel;
    }

    public String getChildLevel() {
        return childLevel;
    }

    public void setChildLevel(String childLevel) {
        this.childLevel = childLevel;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Stores the Integer as given with no range enforced, so negative or null values pass through.
     */
    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getPostCode1() {
        return postCode1;
    }

    public void setPostCode1(Integer postCode1) {
        this.postCode1 = postCode1;
    }

    public Integer getPostCode2() {
        return postCode2;
    }

    public void setPostCode2(Integer postCode2) {
        this.postCode2 = postCode2;
    }

    public Integer getPostCode3() {
        return postCode3;
    }

    public void setPostCode3(Integer postCode3) {
        this.postCode3 = postCode3;
    }

    public Integer getPostCode4() {
        return postCode4;
    }

    public void setPostCode4(Integer postCode4) {
        this.postCode4 = postCode4;
    }

    public Integer getPostCode5() {
        return postCode5;
    }

    public void setPostCode5(Integer postCode5) {
        this.postCode5 = postCode5;
    }

    public Integer getPostCode6() {
        return postCode6;
    }

    public void setPostCode6(Integer postCode6) {
        this.postCode6 = postCode6;
    }

    public Integer getPostCode7() {
        return postCode7;
    }

    public void setPostCode7(Integer postCode7) {
        this.postCode7 = postCode7;
    }

    public Integer getPostCode8() {
        return postCode8;
    }

    public void setPostCode8(Integer postCode8) {
        this.postCode8 = postCode8;
    }

    public Integer getPostCode9() {
        return postCode9;
    }

    public void setPostCode9(Integer postCode9) {
        this.postCode9 = postCode9;
    }

    public Integer getPostCode10() {
        return postCode10;
    }

    public void setPostCode10(Integer postCode10) {
        this.postCode10 = postCode10;
    }

    public Integer getPostCode11() {
        return postCode11;
    }

    public void setPostCode11(Integer postCode11) {
        this.postCode11 = postCode11;
    }

    public Integer getPostCode12() {
        return postCode12;
    }

    public void setPostCode12(Integer postCode12) {
        this.postCode12 = postCode12;
    }

    public Integer getPostCodeOther() {
        return postCodeOther;
    }

    /**
     * Like the other slot setters, it keeps the reference unchanged. Integer is immutable, so a
     * value shared between rows cannot be altered through another row.
     */
    public void setPostCodeOther(Integer postCodeOther) {
        this.postCodeOther = postCodeOther;
    }

    public Integer getPostCode13() {
        return postCode13;
    }

    public void setPostCode13(Integer postCode13) {
        this.postCode13 = postCode13;
    }

    public Integer getPostCode14() {
        return postCode14;
    }

    public void setPostCode14(Integer postCode14) {
        this.postCode14 = postCode14;
    }

    public Integer getPostCode15() {
        return postCode15;
    }

    public void setPostCode15(Integer postCode15) {
        this.postCode15 = postCode15;
    }
}
