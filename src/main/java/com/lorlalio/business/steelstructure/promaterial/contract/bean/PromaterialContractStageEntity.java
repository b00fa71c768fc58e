/*
 * Maps one payment-stage row of the ejc_promaterial_contract_stage table through MyBatis-Plus: a
 * named stage with its share, a memo, the owning contract id and optional change ids. The
 * accessors only read and assign fields, with no validation or computed values.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_promaterial_contract_stage")
public class PromaterialContractStageEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 付款阶段名称
     */
    @TableField("stage_name")
    private String stageName;

    /**
     * 付款阶段占比
     */
    @TableField("stage_scale")
    private BigDecimal stageScale;

    /**
     * 备注
     */
    @TableField("stage_memo")
    private String stageMemo;

    /**
     * 合同id
     */
    @TableField("contract_id")
    private Long contractId;

    /**
     * 变更id
     */
    @TableField("change_id")
    private Long changeId;

    /**
     * 变更bid
     */
    @TableField("change_bid")
    private Long changeBid;


    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public BigDecimal getStageScale() {
        return stageScale;
    }

    /**
     * The share is stored as given with no range check, and nothing here makes the stages of one
     * contract add up to a fixed total such as 100.
     */
    public void setStageScale(BigDecimal stageScale) {
        this.stageScale = stageScale;
    }

    public String getStageMemo() {
        return stageMemo;
    }

    public void setStageMemo(String stageMemo) {
        this.stageMemo = stageMemo;
    }

    public Long getContractId() {
        return contractId;
    }

    /**
     * contractId is the field here that ties a stage to its contract; changeId and changeBid are
     * set separately and are not checked against it.
     */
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
}
