/*
 * Carries one row of the ejc_equipment_sparepart table through MyBatis-Plus. Each column is a
 * private field named by its @TableField annotation and reached through a getter and setter that
 * store and return the value unchanged. Besides text and Long columns, it holds three BigDecimal
 * columns, one Date and several Integer columns, and the class checks no relation among any of
 * them.
 */
package com.lorlalio.business.archives.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Binds the class to the ejc_equipment_sparepart table for queries MyBatis-Plus builds from this
 * entity.
 */
@TableName("ejc_equipment_sparepart")
public class SparepartEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField(value = "code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    @TableField(value = "name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    @TableField(value = "spSpecs")
    private String spspecs;

    public String getSpspecs() {
        return spspecs;
    }

    public void setSpspecs(String spspecs) {
        this.spspecs = spspecs;
    }
    @TableField(value = "sppoPerson")
    private String sppoperson;

    public String getSppoperson() {
        return sppoperson;
    }

    public void setSppoperson(String sppoperson) {
        this.sppoperson = sppoperson;
    }
    /**
     * pcode and eccode are Long, as are the same column names pCode and ecCode in EquipmentEntity.
     * A null here maps to SQL NULL, and unboxing it to long throws NullPointerException.
     */
    @TableField(value = "pCode")
    private Long pcode;

    public Long getPcode() {
        return pcode;
    }

    public void setPcode(Long pcode) {
        this.pcode = pcode;
    }
    @TableField(value = "ecCode")
    private Long eccode;

    public Long getEccode() {
        return eccode;
    }

    public void setEccode(Long eccode) {
        this.eccode = eccode;
    }
    @TableField(value = "cWhCode")
    private Long cwhcode;

    public Long getCwhcode() {
        return cwhcode;
    }

    public void setCwhcode(Long cwhcode) {
        this.cwhcode = cwhcode;
    }
    @TableField(value = "fuZheDepcode")
    private Long fuzhedepcode;

    public Long getFuzhedepcode() {
        return fuzhedepcode;
    }

    public void setFuzhedepcode(Long fuzhedepcode) {
        this.fuzhedepcode = fuzhedepcode;
    }
    /**
     * fuzhepserson is a Long, while sppoperson above is a String, so the two take different kinds
     * of value.
     */
    @TableField(value = "fuZhePserson")
    private Long fuzhepserson;

    public Long getFuzhepserson() {
        return fuzhepserson;
    }

    public void setFuzhepserson(Long fuzhepserson) {
        this.fuzhepserson = fuzhepserson;
    }
    @TableField(value = "photoAdd")
    private String photoadd;

    public String getPhotoadd() {
        return photoadd;
    }

    public void setPhotoadd(String photoadd) {
        this.photoadd = photoadd;
    }
    /**
     * The getter returns the stored mutable Date itself, so edits to the returned object change
     * this entity.
     */
    @TableField(value = "nextMaintainDate")
    private Date nextmaintaindate;

    public Date getNextmaintaindate() {
        return nextmaintaindate;
    }

    public void setNextmaintaindate(Date nextmaintaindate) {
        this.nextmaintaindate = nextmaintaindate;
    }
    /**
     * yujingday and baojingday are separate Integer columns with no range or ordering check. A
     * missing value stays null rather than 0, so code must handle null before unboxing.
     */
    @TableField(value = "yuJingDay")
    private Integer yujingday;

    public Integer getYujingday() {
        return yujingday;
    }

    public void setYujingday(Integer yujingday) {
        this.yujingday = yujingday;
    }
    @TableField(value = "baoJingDay")
    private Integer baojingday;

    public Integer getBaojingday() {
        return baojingday;
    }

    public void setBaojingday(Integer baojingday) {
        this.baojingday = baojingday;
    }
    /**
     * poscode is a String, while the other columns here ending in Code, apart from code, are Long.
     */
    @TableField(value = "posCode")
    private String poscode;

    public String getPoscode() {
        return poscode;
    }

    public void setPoscode(String poscode) {
        this.poscode = poscode;
    }
    @TableField(value = "sUnit")
    private Long sunit;

    public Long getSunit() {
        return sunit;
    }

    public void setSunit(Long sunit) {
        this.sunit = sunit;
    }
    /**
     * maxkunumber, minkunumber and nowkunumber are BigDecimal, and each setter stores its value
     * without comparing it to the other two. Compare them with compareTo: new
     * BigDecimal("5.0").compareTo(new BigDecimal("5")) is 0, while equals returns false.
     */
    @TableField(value = "maxKuNumber")
    private BigDecimal maxkunumber;

    public BigDecimal getMaxkunumber() {
        return maxkunumber;
    }

    public void setMaxkunumber(BigDecimal maxkunumber) {
        this.maxkunumber = maxkunumber;
    }
    @TableField(value = "minKuNumber")
    private BigDecimal minkunumber;

    public BigDecimal getMinkunumber() {
        return minkunumber;
    }

    public void setMinkunumber(BigDecimal minkunumber) {
        this.minkunumber = minkunumber;
    }
    @TableField(value = "nowKuNumber")
    private BigDecimal nowkunumber;

    public BigDecimal getNowkunumber() {
        return nowkunumber;
    }

    public void setNowkunumber(BigDecimal nowkunumber) {
        this.nowkunumber = nowkunumber;
    }
    @TableField(value = "remarks")
    private String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    @TableField(value = "sortCode")
    private Integer sortcode;

    public Integer getSortcode() {
        return sortcode;
    }

    public void setSortcode(Integer sortcode) {
        this.sortcode = sortcode;
    }
    @TableField(value = "venCode")
    private Long vencode;

    public Long getVencode() {
        return vencode;
    }

    public void setVencode(Long vencode) {
        this.vencode = vencode;
    }
    /**
     * caigouzq and monthnumber are Integer, so an unset value is null rather than 0.
     */
    @TableField(value = "caiGouZq")
    private Integer caigouzq;

    public Integer getCaigouzq() {
        return caigouzq;
    }

    public void setCaigouzq(Integer caigouzq) {
        this.caigouzq = caigouzq;
    }
    @TableField(value = "pinPai")
    private String pinpai;

    public String getPinpai() {
        return pinpai;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }
    @TableField(value = "monthNumber")
    private Integer monthnumber;

    public Integer getMonthnumber() {
        return monthnumber;
    }

    public void setMonthnumber(Integer monthnumber) {
        this.monthnumber = monthnumber;
    }
    /**
     * bill_state has the same column name and Integer type as in the other entities of this
     * package.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
