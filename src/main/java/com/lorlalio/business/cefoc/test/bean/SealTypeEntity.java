/*
 * Maps one row of table C_OA_SealType through MyBatis-Plus, holding plain values behind getters
 * and setters with no logic; any further fields come from BaseEntity.
 */
package com.lorlalio.business.cefoc.test.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("C_OA_SealType")
public class SealTypeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    /**
     * Field and column names differ in case (sealtype against SealType); the annotation supplies
     * the exact column name MyBatis-Plus puts into its SQL.
     */
    @TableField("SealType")
    private String sealtype;

    /**
     * Column SordId binds to field sordid; as a boxed Integer an unset value stays null rather
     * than 0.
     */
    @TableField("SordId")
    private Integer sordid;

    @TableField("Memo")
    private String memo;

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

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getSealtype() {
        return sealtype;
    }

    public void setSealtype(String sealtype) {
        this.sealtype = sealtype;
    }

    public Integer getSordid() {
        return sordid;
    }

    public void setSordid(Integer sordid) {
        this.sordid = sordid;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
