/*
 * Maps one row of ejc_equipment_vendor through MyBatis-Plus, with each private field bound to its
 * column by @TableField and exposed through accessors that store and return values as given. Most
 * columns are text; cvccode and bvenoverseas are held as Long and bill_state as Integer.
 */
package com.lorlalio.business.archives.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_equipment_vendor")
public class VendorEntity extends BaseEntity {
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
    @TableField(value = "cVenAbbName")
    private String cvenabbname;

    public String getCvenabbname() {
        return cvenabbname;
    }

    public void setCvenabbname(String cvenabbname) {
        this.cvenabbname = cvenabbname;
    }
    /**
     * cvccode is a Long while cdccode below is a String, so the two take different kinds of value
     * even though both column names end in Code.
     */
    @TableField(value = "cVCCode")
    private Long cvccode;

    public Long getCvccode() {
        return cvccode;
    }

    public void setCvccode(Long cvccode) {
        this.cvccode = cvccode;
    }
    @TableField(value = "cDCCode")
    private String cdccode;

    public String getCdccode() {
        return cdccode;
    }

    public void setCdccode(String cdccode) {
        this.cdccode = cdccode;
    }
    @TableField(value = "cTrade")
    private String ctrade;

    public String getCtrade() {
        return ctrade;
    }

    public void setCtrade(String ctrade) {
        this.ctrade = ctrade;
    }
    @TableField(value = "cVenAddress")
    private String cvenaddress;

    public String getCvenaddress() {
        return cvenaddress;
    }

    public void setCvenaddress(String cvenaddress) {
        this.cvenaddress = cvenaddress;
    }
    @TableField(value = "cVenPhone")
    private String cvenphone;

    public String getCvenphone() {
        return cvenphone;
    }

    public void setCvenphone(String cvenphone) {
        this.cvenphone = cvenphone;
    }
    /**
     * bvenoverseas is a Long, so it accepts any number or null, and nothing in this class checks
     * the value or gives it a meaning.
     */
    @TableField(value = "bVenOverseas")
    private Long bvenoverseas;

    public Long getBvenoverseas() {
        return bvenoverseas;
    }

    public void setBvenoverseas(Long bvenoverseas) {
        this.bvenoverseas = bvenoverseas;
    }
    @TableField(value = "bill_state")
    private Integer billState;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
    /**
     * cvenperson is declared after bill_state, but the mapping follows the annotation names, not
     * the order of declaration.
     */
    @TableField(value = "cVenPerson")
    private String cvenperson;

    public String getCvenperson() {
        return cvenperson;
    }

    public void setCvenperson(String cvenperson) {
        this.cvenperson = cvenperson;
    }
}
