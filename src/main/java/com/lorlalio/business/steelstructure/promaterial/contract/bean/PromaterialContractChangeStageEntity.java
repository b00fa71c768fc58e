/*
 * Maps one row of table ejc_promaterial_contract_change_stage for MyBatis-Plus, holding a stage's
 * name, scale and memo together with the contract, change and source-row ids that place it.
 * Accessors pass values straight through.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_promaterial_contract_change_stage")
public class PromaterialContractChangeStageEntity extends BaseEntity{

   	private static final long serialVersionUID = 1L;

   	@TableField(value = "stage_name")
	private String stageName;
   	/**
   	 * Stored as BigDecimal with no bound checked. Nothing here makes the scales of the stages in
   	 * one change add up to any total, so callers that need such a sum must check it.
   	 */
   	@TableField(value = "stage_scale")
	private BigDecimal stageScale;
   	@TableField(value = "stage_memo")
	private String stageMemo;
   	@TableField(value = "contract_id")
	private Long contractId;
   	@TableField(value = "change_id")
	private Long changeId;
   	/**
   	 * changeBid sits beside changeId as a second Long; the class treats both alike and links them
   	 * in no way.
   	 */
   	@TableField(value = "change_bid")
	private Long changeBid;
	// 原始数据id
	@TableField(value = "src_tbl_id")
	private Long srcTblId;


	public Long getSrcTblId() {
		return srcTblId;
	}

	public void setSrcTblId(Long srcTblId) {
		this.srcTblId = srcTblId;
	}

	public String getStageName() {
		return this.stageName;
	}

	public void setStageName(String stageName) {
		this.stageName = stageName;
	}
	public BigDecimal getStageScale() {
		return this.stageScale;
	}

	public void setStageScale(BigDecimal stageScale) {
		this.stageScale = stageScale;
	}
	public String getStageMemo() {
		return this.stageMemo;
	}

	public void setStageMemo(String stageMemo) {
		this.stageMemo = stageMemo;
	}
	public Long getContractId() {
		return this.contractId;
	}

	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}
	public Long getChangeId() {
		return this.changeId;
	}

	public void setChangeId(Long changeId) {
		this.changeId = changeId;
	}
	public Long getChangeBid() {
		return this.changeBid;
	}

	public void setChangeBid(Long changeBid) {
		this.changeBid = changeBid;
	}

}
