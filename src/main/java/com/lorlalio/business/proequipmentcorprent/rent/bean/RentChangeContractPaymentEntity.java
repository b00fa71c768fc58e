/*
 * Maps one row of ejc_proequipmentcorp_rent_change_contract_payment through MyBatis-Plus, binding
 * each field to the column named in its @TableField. The accessors only store and return values,
 * and nothing here validates a field or derives one from another.
 */
package com.lorlalio.business.proequipmentcorprent.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 合同变更关联支付条款
 */
@TableName("ejc_proequipmentcorp_rent_change_contract_payment")
public class RentChangeContractPaymentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField(value = "code")
    private String code;

    @TableField(value = "name")
    private String name;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "payment_content")
    private String paymentContent;

    @TableField(value = "contract_id")
    private Long contractId;

    @TableField(value = "change_id")
    private Long changeId;

    @TableField(value = "change_bid")
    private Long changeBid;

    @TableField(value = "src_tbl_id")
    private Long srcTblId;

    /**
     * No range is enforced, so any BigDecimal is kept as set, including null, a negative value or
     * one above 1 or 100. Compare ratios with compareTo, because equals also compares scale: new
     * BigDecimal("0.5").equals(new BigDecimal("0.50")) is false, while compareTo gives 0.
     */
    @TableField(value = "payment_ratio")
    private BigDecimal paymentRatio;

    @TableField(value = "memo")
    private String memo;

    /**
     * This is a Boolean wrapper with no default, so it reads back as null until set, and unboxing
     * a null value throws NullPointerException.
     */
    @TableField(value = "contrast_flag")
    private Boolean contrastFlag;

    /**
     * This is free text with no check against a fixed set of values.
     */
    @TableField(value = "change_type")
    private String changeType;

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getPaymentContent() {
        return paymentContent;
    }

    public void setPaymentContent(String paymentContent) {
        this.paymentContent = paymentContent;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public Long getChangeBid() {
        return changeBid;
    }

    public void setChangeBid(Long changeBid) {
        this.changeBid = changeBid;
    }

    public Long getSrcTblId() {
        return srcTblId;
    }

    public void setSrcTblId(Long srcTblId) {
        this.srcTblId = srcTblId;
    }

    /**
     * BigDecimal is immutable, so handing out the stored reference lets a caller change the field
     * only through setPaymentRatio.
     */
    public BigDecimal getPaymentRatio() {
        return paymentRatio;
    }

    public void setPaymentRatio(BigDecimal paymentRatio) {
        this.paymentRatio = paymentRatio;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Boolean getContrastFlag() {
        return contrastFlag;
    }

    public void setContrastFlag(Boolean contrastFlag) {
        this.contrastFlag = contrastFlag;
    }
}
