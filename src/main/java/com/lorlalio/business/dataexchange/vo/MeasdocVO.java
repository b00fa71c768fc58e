/*
 * Mutable record for a measurement unit. Its numeric-looking fields (oppdimen, scalefactor and
 * basecodeflag) are all Strings, and only dr is an Integer. The accessors store and return values
 * as given, so parsing and range checks are left to the caller.
 */
package com.lorlalio.business.dataexchange.vo;

public class MeasdocVO {

    private static final long serialVersionUID = 1L;

    /**
     * 物理量标记 1:长度 2:重量 3:质量 4:时间 5:百分比 6:币种
     */
    private String oppdimen;
    /**
     * 计量单位名称
     */
    private String measname;
    /**
     * 简称
     */
    private String shortname;
    /**
     * 计量单位主键，不可修改
     */
    private String pkMeasdoc;
    /**
     * 比例因子，支持到4位小数
     */
    private String scalefactor;
    /**
     * 基本计量单位标志
     */
    private String basecodeflag;
    private Integer dr;

    /**
     * 物理量标记 1:长度 2:重量 3:质量 4:时间 5:百分比 6:币种
     */
    public String getOppdimen() {
        // The codes are text, so test them with "2".equals(value) rather than as numbers.
        return oppdimen;
    }

    /**
     * 物理量标记 1:长度 2:重量 3:质量 4:时间 5:百分比 6:币种
     */
    public void setOppdimen(String oppdimen) {
        this.oppdimen = oppdimen;
    }


    /**
     * 计量单位名称
     */
    public String getMeasname() {
        return measname;
    }

    /**
     * 计量单位名称
     */
    public void setMeasname(String measname) {
        this.measname = measname;
    }


    /**
     * 简称
     */
    public String getShortname() {
        return shortname;
    }

    /**
     * 简称
     */
    public void setShortname(String shortname) {
        this.shortname = shortname;
    }


    /**
     * 计量单位主键，不可修改
     */
    public String getPkMeasdoc() {
        return pkMeasdoc;
    }

    /**
     * 计量单位主键，不可修改
     */
    public void setPkMeasdoc(String pkMeasdoc) {
        this.pkMeasdoc = pkMeasdoc;
    }


    /**
     * 比例因子，支持到4位小数
     */
    public String getScalefactor() {
        // Plain text: converting it with new BigDecimal(value) throws NumberFormatException on
        // non-numeric input, and nothing here limits it to four decimal places.
        return scalefactor;
    }

    /**
     * 比例因子，支持到4位小数
     */
    public void setScalefactor(String scalefactor) {
        this.scalefactor = scalefactor;
    }


    /**
     * 基本计量单位标志
     */
    public String getBasecodeflag() {
        // A String rather than a Boolean, so tests must compare against the stored text.
        return basecodeflag;
    }

    /**
     * 基本计量单位标志
     */
    public void setBasecodeflag(String basecodeflag) {
        this.basecodeflag = basecodeflag;
    }


    /**
     * An Integer wrapper, so this returns null until setDr is called.
     */
    public Integer getDr() {
        return dr;
    }

    public void setDr(Integer dr) {
        this.dr = dr;
    }

}
