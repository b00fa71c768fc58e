/*
 * Maps one row of the table ejc_promaterial_contract_frame_change through MyBatis-Plus. It records
 * a change to a frame contract's amount: the amount before and after, the source record and codes
 * it came from, and a change version number. Each instance field is bound to its snake_case column
 * by @TableField, so renaming a Java field does not change the column it maps to.
 */
package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name is fixed here. The entity only works against a table with exactly this name and
 * the listed columns.
 */
@TableName("ejc_promaterial_contract_frame_change")
public class ContractFrameChangeEntity extends BaseEntity {

    /**
     * Static, so MyBatis-Plus does not map it to a column.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id of the frame contract this change row belongs to. Several rows may share it, one per
     * change.
     */
    @TableField("contract_frame_id")
    private Long contractFrameId;

    /**
     * Amount before the change. Together with afterMny it gives the change, for example 100.00
     * before and 120.00 after is an increase of 20.00. Nothing in this class computes or checks
     * that difference.
     */
    @TableField("before_mny")
    private BigDecimal beforeMny;

    @TableField("after_mny")
    private BigDecimal afterMny;

    @TableField("source_id")
    private Long sourceId;

    @TableField("source_bill_code")
    private String sourceBillCode;

    @TableField("source_contract_code")
    private String sourceContractCode;

    /**
     * An Integer rather than an int, so it stays null when the column is null. No ordering or
     * uniqueness per contract is enforced here.
     */
    @TableField("change_version")
    private Integer changeVersion;

    public Long getContractFrameId() {
        return contractFrameId;
    }

    public void setContractFrameId(Long contractFrameId) {
        this.contractFrameId = contractFrameId;
    }

    public BigDecimal getBeforeMny() {
        return beforeMny;
    }

    public void setBeforeMny(BigDecimal beforeMny) {
        this.beforeMny = beforeMny;
    }

    public BigDecimal getAfterMny() {
        return afterMny;
    }

    public void setAfterMny(BigDecimal afterMny) {
        this.afterMny = afterMny;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceBillCode() {
        return sourceBillCode;
    }

    public void setSourceBillCode(String sourceBillCode) {
        this.sourceBillCode = sourceBillCode;
    }

    public String getSourceContractCode() {
        return sourceContractCode;
    }

    public void setSourceContractCode(String sourceContractCode) {
        this.sourceContractCode = sourceContractCode;
    }

    public Integer getChangeVersion() {
        return changeVersion;
    }

    public void setChangeVersion(Integer changeVersion) {
        this.changeVersion = changeVersion;
    }
}
