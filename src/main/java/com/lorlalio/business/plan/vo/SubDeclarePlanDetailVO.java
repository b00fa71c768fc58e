/*
 * Carries one purchase line of a plan as a node in a tree, for JSON through Jackson. Each node
 * holds its own scope, supply modes, purchase and quote ways, predicted dates, budget and price
 * cap, plus planId and planCode linking it to its plan. The hierarchy is expressed twice: once by
 * parentId, treeIndex and leafFlag, and again by tid and tpid. children nests this same type, so a
 * whole tree can travel as one object. No method here builds or checks the tree, so callers keep
 * these fields in agreement.
 */
package com.lorlalio.business.plan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SubDeclarePlanDetailVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	//头标识
	private Long planId;

	//采购编码
	private String detailCode;

	//采购名称
	private String detailName;

	//主项范围
	private String mainProjectScope;

	//机械供应方式
	private String machinerySupplyMode;

	//材料供应方式
	private String materialSupplyMode;

	//采购方式
	private Long purchaseWayId;

	//预计开始日期
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date predictStartDate;

	//预计结束时间
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd", timezone = "GMT+8")
	private Date predictEndDate;

	//备注
	private String memo;

	/**
	 * 投标资质集合
	 */
	private String biddingQualificationSet;

	//标段权重（投资占比）
	private String markWeight;

	//报价方式
	private Integer offerWayId;

	//最高限价
	private BigDecimal ceilingPrice;

	//采购预算
	private BigDecimal purchaseBudgetAmount;


	//计划编码
	private String planCode;

	//父子关系码
	private String treeIndex;

	//上一级id
	private Long parentId;

	//是否叶子标识
	private Boolean leafFlag;

	//在evo中维护子表层级关系的用
	private String tid;

	//在evo中维护子表层级关系的用
	private String tpid;

	//子
	private List<SubDeclarePlanDetailVO> children;

	public Long getPlanId() {
		return planId;
	}

	public void setPlanId(Long planId) {
		this.planId = planId;
	}

	public String getDetailCode() {
		return detailCode;
	}

	public void setDetailCode(String detailCode) {
		this.detailCode = detailCode;
	}

	public String getDetailName() {
		return detailName;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public String getMainProjectScope() {
		return mainProjectScope;
	}

	public void setMainProjectScope(String mainProjectScope) {
		this.mainProjectScope = mainProjectScope;
	}

	public String getMachinerySupplyMode() {
		return machinerySupplyMode;
	}

	public void setMachinerySupplyMode(String machinerySupplyMode) {
		this.machinerySupplyMode = machinerySupplyMode;
	}

	public String getMaterialSupplyMode() {
		return materialSupplyMode;
	}

	public void setMaterialSupplyMode(String materialSupplyMode) {
		this.materialSupplyMode = materialSupplyMode;
	}

	public Long getPurchaseWayId() {
		return purchaseWayId;
	}

	public void setPurchaseWayId(Long purchaseWayId) {
		this.purchaseWayId = purchaseWayId;
	}

	/**
	 * Both predicted dates are written and read as yyyy-MM-dd strings in the GMT+8 zone, so the
	 * time of day is dropped. For example, an instant at 20:00 UTC is written as the following
	 * calendar day.
	 */
	public Date getPredictStartDate() {
		return predictStartDate;
	}

	public void setPredictStartDate(Date predictStartDate) {
		this.predictStartDate = predictStartDate;
	}

	public Date getPredictEndDate() {
		return predictEndDate;
	}

	public void setPredictEndDate(Date predictEndDate) {
		this.predictEndDate = predictEndDate;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getBiddingQualificationSet() {
		return biddingQualificationSet;
	}

	public void setBiddingQualificationSet(String biddingQualificationSet) {
		this.biddingQualificationSet = biddingQualificationSet;
	}

	/**
	 * markWeight is a String, not a number, so any sum or check of weights across lines must parse
	 * it first.
	 */
	public String getMarkWeight() {
		return markWeight;
	}

	public void setMarkWeight(String markWeight) {
		this.markWeight = markWeight;
	}

	/**
	 * offerWayId is an Integer while purchaseWayId is a Long, so the two ids are not
	 * interchangeable without conversion.
	 */
	public Integer getOfferWayId() {
		return offerWayId;
	}

	public void setOfferWayId(Integer offerWayId) {
		this.offerWayId = offerWayId;
	}

	/**
	 * ceilingPrice and purchaseBudgetAmount are independent BigDecimal values, and nothing here
	 * checks one against the other.
	 */
	public BigDecimal getCeilingPrice() {
		return ceilingPrice;
	}

	public void setCeilingPrice(BigDecimal ceilingPrice) {
		this.ceilingPrice = ceilingPrice;
	}

	public BigDecimal getPurchaseBudgetAmount() {
		return purchaseBudgetAmount;
	}

	public void setPurchaseBudgetAmount(BigDecimal purchaseBudgetAmount) {
		this.purchaseBudgetAmount = purchaseBudgetAmount;
	}

	public String getPlanCode() {
		return planCode;
	}

	public void setPlanCode(String planCode) {
		this.planCode = planCode;
	}

	public String getTreeIndex() {
		return treeIndex;
	}

	public void setTreeIndex(String treeIndex) {
		this.treeIndex = treeIndex;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * leafFlag is a Boolean object, so it can be null, which is distinct from false.
	 */
	public Boolean getLeafFlag() {
		return leafFlag;
	}

	public void setLeafFlag(Boolean leafFlag) {
		this.leafFlag = leafFlag;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTpid() {
		return tpid;
	}

	public void setTpid(String tpid) {
		this.tpid = tpid;
	}

	/**
	 * children holds nodes of this same type, so the list can nest to any depth. It stays null
	 * until something sets it, so a leaf may carry null rather than an empty list.
	 */
	public List<SubDeclarePlanDetailVO> getChildren() {
		return children;
	}

	public void setChildren(List<SubDeclarePlanDetailVO> children) {
		this.children = children;
	}
}
