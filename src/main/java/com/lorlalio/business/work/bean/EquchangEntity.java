/*
 * Carries one row of ejc_equipment_equchang through MyBatis-Plus; it has no child list, and every
 * instance field is bound to a column by its @TableField value. The getters and setters read or
 * overwrite one field each with no validation, so nothing here requires any field to be filled or
 * keeps the before and after values consistent.
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_equipment_equchang")
public class EquchangEntity extends BaseEntity {

    /**
     * Fixed at 1L so Java serialization accepts objects written before compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据号
     */
    @TableField(value = "code")
    private String code;
    /**
     *单据日期
     */
    @TableField(value = "cDate")
    private Date cdate;
    /**
     *设备编号
     */
    @TableField(value = "equCode")
    private Long equcode;
    /**
     *变更类别
     */
    @TableField(value = "cType")
    private Long ctype;
    /**
     *变更说明
     */
    @TableField(value = "cMessage")
    private String cmessage;
    /**
     *变更前使用部门
     */
    @TableField(value = "cOldDep")
    private String colddep;
    /**
     *变更前使用 责任人
     */
    @TableField(value = "cOldPerson")
    private String coldperson;
    /**
     *变更后使用部门
     */
    @TableField(value = "cNextDep")
    private Long cnextdep;
    /**
     *变更后使用责任人
     */
    @TableField(value = "cNextPerson")
    private Long cnextperson;
    /**
     *变更前地址
     */
    @TableField(value = "cOldSup")
    private String coldsup;
    /**
     *变更后地址
     */
    @TableField(value = "cNextSup")
    private Long cnextsup;
    /**
     *申请部门
     */
    @TableField(value = "cDepCode")
    private String cdepcode;
    /**
     *申请人
     */
    @TableField(value = "cPerCode")
    private String cpercode;
    /**
     *审核人
     */
    @TableField(value = "cApprovalPerson")
    private String capprovalperson;
    /**
     *审核日期
     */
    @TableField(value = "cApproveDate")
    private Date capprovedate;
    /**
     *备注
     */
    @TableField(value = "Remarks")
    private String remarks;
    /**
     *流程状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 单据号
     */
    public String getCode() {
        return code;
    }

    /**
     * 单据号
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 单据日期
     */
    public Date getCdate() {
        // Returns the stored Date, not a copy, so a caller mutating it changes this entity;
        // capprovedate behaves the same way.
        return cdate;
    }

    /**
     * 单据日期
     */
    public void setCdate(Date cdate) {
        this.cdate = cdate;
    }

    /**
     * 设备编号
     */
    public Long getEqucode() {
        // equcode is a Long here while the detail entities in this package keep equcode as a
        // String, so copying between them needs a conversion.
        return equcode;
    }

    /**
     * 设备编号
     */
    public void setEqucode(Long equcode) {
        this.equcode = equcode;
    }

    /**
     * 变更类别
     */
    public Long getCtype() {
        return ctype;
    }

    /**
     * 变更类别
     */
    public void setCtype(Long ctype) {
        this.ctype = ctype;
    }

    /**
     * 变更说明
     */
    public String getCmessage() {
        return cmessage;
    }

    /**
     * 变更说明
     */
    public void setCmessage(String cmessage) {
        this.cmessage = cmessage;
    }

    /**
     * 变更前使用部门
     */
    public String getColddep() {
        // colddep is a String while cnextdep is a Long, and the same split holds for coldperson
        // and cnextperson and for coldsup and cnextsup, so moving an after value into a before
        // field needs a conversion, e.g. Long 42 to String "42".
        return colddep;
    }

    /**
     * 变更前使用部门
     */
    public void setColddep(String colddep) {
        this.colddep = colddep;
    }

    /**
     * 变更前使用 责任人
     */
    public String getColdperson() {
        return coldperson;
    }

    /**
     * 变更前使用 责任人
     */
    public void setColdperson(String coldperson) {
        this.coldperson = coldperson;
    }

    /**
     * 变更后使用部门
     */
    public Long getCnextdep() {
        // Long, so null means not set; unboxing it to long without a null check throws
        // NullPointerException.
        return cnextdep;
    }

    /**
     * 变更后使用部门
     */
    public void setCnextdep(Long cnextdep) {
        this.cnextdep = cnextdep;
    }

    /**
     * 变更后使用责任人
     */
    public Long getCnextperson() {
        return cnextperson;
    }

    /**
     * 变更后使用责任人
     */
    public void setCnextperson(Long cnextperson) {
        this.cnextperson = cnextperson;
    }

    /**
     * 变更前地址
     */
    public String getColdsup() {
        return coldsup;
    }

    /**
     * 变更前地址
     */
    public void setColdsup(String coldsup) {
        this.coldsup = coldsup;
    }

    /**
     * 变更后地址
     */
    public Long getCnextsup() {
        return cnextsup;
    }

    /**
     * 变更后地址
     */
    public void setCnextsup(Long cnextsup) {
        this.cnextsup = cnextsup;
    }

    /**
     * 申请部门
     */
    public String getCdepcode() {
        // cdepcode, cpercode and capprovalperson are Strings, unlike the Long cnextdep and
        // cnextperson, so they cannot be compared directly.
        return cdepcode;
    }

    /**
     * 申请部门
     */
    public void setCdepcode(String cdepcode) {
        this.cdepcode = cdepcode;
    }

    /**
     * 申请人
     */
    public String getCpercode() {
        return cpercode;
    }

    /**
     * 申请人
     */
    public void setCpercode(String cpercode) {
        this.cpercode = cpercode;
    }

    /**
     * 审核人
     */
    public String getCapprovalperson() {
        return capprovalperson;
    }

    /**
     * 审核人
     */
    public void setCapprovalperson(String capprovalperson) {
        this.capprovalperson = capprovalperson;
    }

    /**
     * 审核日期
     */
    public Date getCapprovedate() {
        return capprovedate;
    }

    /**
     * 审核日期
     */
    public void setCapprovedate(Date capprovedate) {
        this.capprovedate = capprovedate;
    }

    /**
     * 备注
     */
    public String getRemarks() {
        // Mapped to the column spelled "Remarks" with a capital letter.
        return remarks;
    }

    /**
     * 备注
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 流程状态
     */
    public Integer getBillState() {
        // Integer, so a row with no bill_state value yields null, not 0.
        return billState;
    }

    /**
     * 流程状态
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
