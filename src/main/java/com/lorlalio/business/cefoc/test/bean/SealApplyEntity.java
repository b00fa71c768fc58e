/*
 * Maps one row of table c_oa_sealapply through MyBatis-Plus, each field bound to the column named
 * in its @TableField annotation. The class holds plain values behind getters and setters and has
 * no logic of its own; anything further comes from BaseEntity.
 */
package com.lorlalio.business.cefoc.test.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("c_oa_sealapply")
public class SealApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * Boxed Integer, so a row with no state value reads back as null rather than 0.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("sealtype")
    private String sealtype;

    @TableField("sealtypesid")
    private String sealtypesid;

    @TableField("sealreason")
    private String sealreason;

    /**
     * java.util.Date carries both a date and a time; how much of that survives a round trip
     * depends on the column type.
     */
    @TableField("sealdate")
    private Date sealdate;

    /**
     * Boxed Long, so an absent org id stays null instead of becoming 0.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("register_name")
    private String registerName;

    /**
     * Primitive int, unlike the boxed fields above, so it can never hold null and a newly built
     * entity carries 0 until a value is set.
     */
    @TableField("applynum")
    private int applyNum;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getSealtype() {
        return sealtype;
    }

    public void setSealtype(String sealtype) {
        this.sealtype = sealtype;
    }

    public String getSealtypesid() {
        return sealtypesid;
    }

    public void setSealtypesid(String sealtypesid) {
        this.sealtypesid = sealtypesid;
    }

    public String getSealreason() {
        return sealreason;
    }

    public void setSealreason(String sealreason) {
        this.sealreason = sealreason;
    }

    public Date getSealdate() {
        return sealdate;
    }

    public void setSealdate(Date sealdate) {
        this.sealdate = sealdate;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getRegisterName() {
        return registerName;
    }

    public void setRegisterName(String registerName) {
        this.registerName = registerName;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }
}
