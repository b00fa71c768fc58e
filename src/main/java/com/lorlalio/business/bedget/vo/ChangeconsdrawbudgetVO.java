/*
 * Holds one change bill for a construction-drawing budget. It carries header data (bill code and
 * state, project, organisation, operator, effect date and several BigDecimal totals) plus a list
 * of ChangeconsdrawbudgetdetailVO rows. Every member only stores or returns its field, with no
 * validation or computation, so the totals are never recalculated from the detail rows and keep
 * whatever value a caller last set. The project id accessors and the operator accessors are the
 * only members that carry the framework's refer transfer annotations.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChangeconsdrawbudgetVO extends BaseVO {

	/**
	 * Java serialization compares this version id when reading a stream, so changing it makes
	 * objects written under the old id unreadable.
	 */
	private static final long serialVersionUID = 1L;

    //施工图预算id
	private Long consdrawbudgetId;
    //施工图预 算合计
	private BigDecimal conDrawBudgetTotal;
    //是否超网批预算
	private Integer isOpenControl;
    //规费合计
	private BigDecimal feesTotal;
    //税金合计
	private BigDecimal taxTotal;
    //暂估价合计
	private BigDecimal provisionalEstimateTotal;
    //单据编号
	private String billCode;
    //单据状态
	private Integer billState;
    //实施项目
	private Long projectId;
    //实施项目名称（动态）
	private String projectName;
    //变更原因
	private String changeReason;
    //生效日期
	private Date effectDate;
    //组织
	private Long orgId;
    //组织名称
	private String orgName;
    //下发人
	private Long operatorId;
    //下发人名称
	private String operatorName;
    //排序
	private Long sort;

	/**
	 * Starts as an empty ArrayList, so a newly built bill returns an empty list rather than null
	 * until the setter replaces it.
	 */
	private List<ChangeconsdrawbudgetdetailVO> changeconsdrawbudgetdetailEntities = new ArrayList<ChangeconsdrawbudgetdetailVO>();

	/**
	 * 设置施工图预算id
	 * @param consdrawbudgetId
	 */
	public void setConsdrawbudgetId(Long consdrawbudgetId) {
		this.consdrawbudgetId = consdrawbudgetId;
	}
	/**
	 * 获取施工图预算id
	 * @return
	 */
	public Long getConsdrawbudgetId() {
		return this.consdrawbudgetId;
	}

	/**
	 * 设置施工图预 算合计
	 * @param conDrawBudgetTotal
	 */
	public void setConDrawBudgetTotal(BigDecimal conDrawBudgetTotal) {
		// Stored exactly as given, like the other BigDecimal totals, and null until set;
		// BigDecimal equals also compares scale, so 5.0 and 5.00 are unequal while compareTo
		// reports them as equal.
		this.conDrawBudgetTotal = conDrawBudgetTotal;
	}
	/**
	 * 获取施工图预 算合计
	 * @return
	 */
	public BigDecimal getConDrawBudgetTotal() {
		return this.conDrawBudgetTotal;
	}

	/**
	 * 设置是否超网批预算
	 * @param isOpenControl
	 */
	public void setIsOpenControl(Integer isOpenControl) {
		this.isOpenControl = isOpenControl;
	}
	/**
	 * 获取是否超网批预算
	 * @return
	 */
	public Integer getIsOpenControl() {
		// The boxed Integer is null until set, so unboxing it into an int at that point throws
		// NullPointerException.
		return this.isOpenControl;
	}

	/**
	 * 设置规费合计
	 * @param feesTotal
	 */
	public void setFeesTotal(BigDecimal feesTotal) {
		this.feesTotal = feesTotal;
	}
	/**
	 * 获取规费合计
	 * @return
	 */
	public BigDecimal getFeesTotal() {
		return this.feesTotal;
	}

	/**
	 * 设置税金合计
	 * @param taxTotal
	 */
	public void setTaxTotal(BigDecimal taxTotal) {
		this.taxTotal = taxTotal;
	}
	/**
	 * 获取税金合计
	 * @return
	 */
	public BigDecimal getTaxTotal() {
		return this.taxTotal;
	}

	/**
	 * 设置暂估价合计
	 * @param provisionalEstimateTotal
	 */
	public void setProvisionalEstimateTotal(BigDecimal provisionalEstimateTotal) {
		this.provisionalEstimateTotal = provisionalEstimateTotal;
	}
	/**
	 * 获取暂估价合计
	 * @return
	 */
	public BigDecimal getProvisionalEstimateTotal() {
		return this.provisionalEstimateTotal;
	}

	/**
	 * 设置单据编号
	 * @param billCode
	 */
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
	/**
	 * 获取单据编号
	 * @return
	 */
	public String getBillCode() {
		return this.billCode;
	}

	/**
	 * 设置单据状态
	 * @param billState
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}
	/**
	 * 获取单据状态
	 * @return
	 */
	public Integer getBillState() {
		return this.billState;
	}

	/**
	 * 设置实施项目
	 * @param projectId
	 */
	@ReferDeserialTransfer
	public void setProjectId(Long projectId) {
		// Only the id is stored; projectName is a separate plain field that nothing in this class
		// fills from the id, so the two can disagree until both are set.
		this.projectId = projectId;
		
	}
	/**
	 * 获取实施项目
	 * @return
	 */
	@ReferSerialTransfer(referCode = "ejc-zjkj-project")
	public Long getProjectId() {
		return this.projectId;
	}
	
	
	/**
	 * 设置实施项目名称（动态）
	 * @param projectName
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	/**
	 * 获取实施项目名称（动态）
	 * @return
	 */
	public String getProjectName() {
		return this.projectName;
	}

	/**
	 * 设置变更原因
	 * @param changeReason
	 */
	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}
	/**
	 * 获取变更原因
	 * @return
	 */
	public String getChangeReason() {
		return this.changeReason;
	}

	/**
	 * 设置生效日期
	 * @param effectDate
	 */
	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}
	/**
	 * 获取生效日期
	 * @return
	 */
	public Date getEffectDate() {
		return this.effectDate;
	}

	/**
	 * 设置组织
	 * @param orgId
	 */
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	/**
	 * 获取组织
	 * @return
	 */
	public Long getOrgId() {
		return this.orgId;
	}

	/**
	 * 设置组织名称
	 * @param orgName
	 */
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	/**
	 * 获取组织名称
	 * @return
	 */
	public String getOrgName() {
		return this.orgName;
	}

	/**
	 * 设置下发人
	 * @param operatorId
	 */
	@ReferSerialTransfer(referCode = "idm-user")
	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}
	/**
	 * 获取下发人
	 * @return
	 */
	public Long getOperatorId() {
		return this.operatorId;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}
	@ReferDeserialTransfer
	public String getOperatorName() {
		return this.operatorName;
	}
	/**
	 * 设置排序
	 * @param sort
	 */
	public void setSort(Long sort) {
		this.sort = sort;
	}
	/**
	 * 获取排序
	 * @return
	 */
	public Long getSort() {
		// The header sort is a Long, while each detail row keeps its sort as a String.
		return this.sort;
	}

	
	public List<ChangeconsdrawbudgetdetailVO> getChangeconsdrawbudgetdetailEntities() {
		// Hands back the same list object that is held here, so a caller that adds or removes rows
		// changes this bill directly.
		return changeconsdrawbudgetdetailEntities;
	}

	public void setChangeconsdrawbudgetdetailEntities(
			List<ChangeconsdrawbudgetdetailVO> changeconsdrawbudgetdetailEntities) {
		// Keeps the caller's list reference without copying it, so later edits to that list show
		// up here; passing null makes the getter return null.
		this.changeconsdrawbudgetdetailEntities = changeconsdrawbudgetdetailEntities;
	}
}
