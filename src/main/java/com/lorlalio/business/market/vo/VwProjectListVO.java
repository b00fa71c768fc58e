/*
 * Holds one project-list row as nullable fields on top of BaseVO: names and people, statuses, two
 * dates, output and money figures, ratios, text notes, and a set of Long ids. Every getter returns
 * its field and every setter overwrites it, with no checks, defaults or derived values. Jackson
 * writes projectDate and changeStatusDate as yyyy-MM-dd in GMT+8. Unlike VwProjectClearVO, no
 * getter here carries a refer annotation.
 */
package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

public class VwProjectListVO extends BaseVO {

    /**
     * Fixed serialization version. If instances are Java-serialized, changing it makes data
     * written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * @Description 投资单位(主要联系人)
     */
    private String orgName;
    /**
     * @Description 项目名称
     */
    private String name;
    /**
     * @Description 简单项目标记
     */
    private String simpleFlag;
    /**
     * @Description 施工单位
     */
    private String constructName;
	/**
	 * @Description 接包日期
	 */
    @JsonFormat(pattern="yyyy-MM-dd" , timezone = "GMT+8")
	private Date projectDate;
	
    /**
     * @Description 工程状态
     */
    private String businessStatus;
	  /**
	   * @Description 状态变更日期
	   */
	  @JsonFormat(pattern="yyyy-MM-dd" , timezone = "GMT+8")
	  private Date changeStatusDate;
    /**
     * @Description 进度负责人
     */
    private String projectManagementName;
    /**
     * @Description 巡检组
     */
    private String patrolGroup;
    /**
     * @Description 总包商务
     */
    private String costAdapterName;
    /**
     * @Description 巡查负责人长
     */
    private String patrolManagerName;
    /**
     * @Description 项目区域
     */
    private String areaName;
    /**
     * @Description 收入2020后的产值id
     */
    private Long proincomeid;
    /**
     * @Description 对内总产值
     */
    private BigDecimal notIncludeProvisionalMny;
    /**
     * @Description 收入2020前的产值
     */
    private BigDecimal nicContractMny;
    /**
     * @Description 项目进度
     */
    private Integer schedule;
    /**
     * @Description 产值有效性id
     */
    private Long outputvalid;
    /**
     * @Description 年月
     */
    private String yearmonth;
    /**
     * @Description 竣工未完成产值
     */
    private BigDecimal kgwccz;
    /**
     * @Description 栏目说明
     */
    private String description;
    /**
     * @Description 在建/退场周报附件id
     */
    private Long progressid;
    /**
     * @Description 差异
     */
    private BigDecimal diffValue;
    /**
     * @Description 履约情况id
     */
    private Long dutyid;
    /**
     * @Description 现费率
     */
    private BigDecimal xfl;
    /**
     * @Description 成本管控id
     */
    private Long costid;

    /**
     * An undocumented amount with no scale or rounding applied. Nothing in this class derives it
     * from the output, receipt or cost figures.
     */
    private BigDecimal profit;
    /**
     * @Description 类型
     */
    private String type;
    /**
     * @Description 对外上报产值
     */
    private BigDecimal outcontractmny;
    /**
     * @Description 实收合计
     */
    private BigDecimal payMny;
    /**
     * @Description 形象进度所属形象进度项目名称id
     */
    private String xzryxmName;
    /**
     * @Description 年度项目考核与奖惩
     */
    private Long projectcheckid;
    /**
     * @Description 项目等级
     */
    private String grade;
    /**
     * @Description 重要通知
     */
    private String importantNotice;
    /**
     * @Description 其他
     */
    private String remark;
    /**
     * @Description 指标层级
     */
    private String indexLevelName;
    /**
     * @Description 指标
     */
    private String indexName;
    /**
     * @Description 点
     */
    private String num;
    /**
     * @Description 重大风险
     */
    private String heavyRisk;
    /**
     * @Description 承包范围
     */
    private String contractScope;
    /**
     * @Description 报验手续办理进度
     */
    private String permitProgress;
    /**
     * @Description 应收款合计
     */
    private BigDecimal sumReceivedMny;

	/**
	 * A plain Long with no refer annotation, unlike VwProjectClearVO.getOrgId. orgName is not
	 * derived from it.
	 */
	private Long orgId;

	/**
	 * Kept separately from orgId; nothing here ties the two ids together or checks that both are
	 * set.
	 */
	private Long projectDepartmentId;

	/**
	 * A free String; no allowed values are checked.
	 */
	private String attribute;

	/**
	 * A Long id stored beside the importantNotice text; the id and the text are set independently.
	 */
	private Long importantid;

	/**
	 * A Long id stored beside the heavyRisk text; neither is filled from the other.
	 */
	private Long riskid;

	public String getAttribute() {
		return attribute;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public Long getImportantid() {
		return importantid;
	}

	public void setImportantid(Long importantid) {
		this.importantid = importantid;
	}

	public Long getRiskid() {
		return riskid;
	}

	public void setRiskid(Long riskid) {
		this.riskid = riskid;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Long getProjectDepartmentId() {
		return projectDepartmentId;
	}

	public void setProjectDepartmentId(Long projectDepartmentId) {
		this.projectDepartmentId = projectDepartmentId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSimpleFlag() {
		return simpleFlag;
	}

	public void setSimpleFlag(String simpleFlag) {
		this.simpleFlag = simpleFlag;
	}

	public String getConstructName() {
		return constructName;
	}

	public void setConstructName(String constructName) {
		this.constructName = constructName;
	}

	/**
	 * Returns the stored Date object itself, not a copy. Output drops the time of day and uses
	 * GMT+8, so an instant at 23:30 UTC prints as the next calendar day.
	 */
	public Date getProjectDate() {
		return projectDate;
	}

	public void setProjectDate(Date projectDate) {
		this.projectDate = projectDate;
	}

	public String getBusinessStatus() {
		return businessStatus;
	}

	public void setBusinessStatus(String businessStatus) {
		this.businessStatus = businessStatus;
	}

	/**
	 * Independent of businessStatus: setting a new status does not stamp this date, so callers
	 * changing one must set the other themselves.
	 */
	public Date getChangeStatusDate() {
		return changeStatusDate;
	}

	public void setChangeStatusDate(Date changeStatusDate) {
		this.changeStatusDate = changeStatusDate;
	}

	public String getProjectManagementName() {
		return projectManagementName;
	}

	public void setProjectManagementName(String projectManagementName) {
		this.projectManagementName = projectManagementName;
	}

	public String getPatrolGroup() {
		return patrolGroup;
	}

	public void setPatrolGroup(String patrolGroup) {
		this.patrolGroup = patrolGroup;
	}

	public String getCostAdapterName() {
		return costAdapterName;
	}

	public void setCostAdapterName(String costAdapterName) {
		this.costAdapterName = costAdapterName;
	}

	public String getPatrolManagerName() {
		return patrolManagerName;
	}

	public void setPatrolManagerName(String patrolManagerName) {
		this.patrolManagerName = patrolManagerName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public Long getProincomeid() {
		return proincomeid;
	}

	public void setProincomeid(Long proincomeid) {
		this.proincomeid = proincomeid;
	}

	/**
	 * Kept apart from nicContractMny. Their field comments split output by period, and this class
	 * never sums them, so any total must be built by the caller with null checks on both.
	 */
	public BigDecimal getNotIncludeProvisionalMny() {
		return notIncludeProvisionalMny;
	}

	public void setNotIncludeProvisionalMny(BigDecimal notIncludeProvisionalMny) {
		this.notIncludeProvisionalMny = notIncludeProvisionalMny;
	}

	public BigDecimal getNicContractMny() {
		return nicContractMny;
	}

	public void setNicContractMny(BigDecimal nicContractMny) {
		this.nicContractMny = nicContractMny;
	}

	/**
	 * An Integer with no range check, so any value, negative included, is stored as given. Null
	 * means not set, which is distinct from 0.
	 */
	public Integer getSchedule() {
		return schedule;
	}

	public void setSchedule(Integer schedule) {
		this.schedule = schedule;
	}

	public Long getOutputvalid() {
		return outputvalid;
	}

	public void setOutputvalid(Long outputvalid) {
		this.outputvalid = outputvalid;
	}

	public String getYearmonth() {
		return yearmonth;
	}

	public void setYearmonth(String yearmonth) {
		this.yearmonth = yearmonth;
	}

	public BigDecimal getKgwccz() {
		return kgwccz;
	}

	public void setKgwccz(BigDecimal kgwccz) {
		this.kgwccz = kgwccz;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Long getProgressid() {
		return progressid;
	}

	public void setProgressid(Long progressid) {
		this.progressid = progressid;
	}

	/**
	 * Stored, not computed: nothing here subtracts one figure from another to produce it, so it
	 * reflects only the last value passed to its setter.
	 */
	public BigDecimal getDiffValue() {
		return diffValue;
	}

	public void setDiffValue(BigDecimal diffValue) {
		this.diffValue = diffValue;
	}

	public Long getDutyid() {
		return dutyid;
	}

	public void setDutyid(Long dutyid) {
		this.dutyid = dutyid;
	}

	/**
	 * A BigDecimal kept at the scale it was set with; this class neither rounds nor rescales it.
	 */
	public BigDecimal getXfl() {
		return xfl;
	}

	public void setXfl(BigDecimal xfl) {
		this.xfl = xfl;
	}

	public Long getCostid() {
		return costid;
	}

	public void setCostid(Long costid) {
		this.costid = costid;
	}

	public BigDecimal getProfit() {
		return profit;
	}

	public void setProfit(BigDecimal profit) {
		this.profit = profit;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The externally reported figure, per its comment, kept separate from the internal
	 * notIncludeProvisionalMny; no comparison between them happens here.
	 */
	public BigDecimal getOutcontractmny() {
		return outcontractmny;
	}

	public void setOutcontractmny(BigDecimal outcontractmny) {
		this.outcontractmny = outcontractmny;
	}

	/**
	 * The received total, per its comment. sumReceivedMny holds receivables, and neither is
	 * recomputed from the other, so an outstanding balance must be derived by the caller.
	 */
	public BigDecimal getPayMny() {
		return payMny;
	}

	public void setPayMny(BigDecimal payMny) {
		this.payMny = payMny;
	}

	public String getXzryxmName() {
		return xzryxmName;
	}

	public void setXzryxmName(String xzryxmName) {
		this.xzryxmName = xzryxmName;
	}

	public Long getProjectcheckid() {
		return projectcheckid;
	}

	public void setProjectcheckid(Long projectcheckid) {
		this.projectcheckid = projectcheckid;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getImportantNotice() {
		return importantNotice;
	}

	public void setImportantNotice(String importantNotice) {
		this.importantNotice = importantNotice;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getIndexLevelName() {
		return indexLevelName;
	}

	public void setIndexLevelName(String indexLevelName) {
		this.indexLevelName = indexLevelName;
	}

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}

	/**
	 * Kept as a String, so ordering is textual: "10" sorts before "9" unless the value is parsed
	 * to a number first.
	 */
	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	/**
	 * Free text. riskid is stored separately and is not filled from this value.
	 */
	public String getHeavyRisk() {
		return heavyRisk;
	}

	public void setHeavyRisk(String heavyRisk) {
		this.heavyRisk = heavyRisk;
	}

	public String getContractScope() {
		return contractScope;
	}

	public void setContractScope(String contractScope) {
		this.contractScope = contractScope;
	}

	public String getPermitProgress() {
		return permitProgress;
	}

	public void setPermitProgress(String permitProgress) {
		this.permitProgress = permitProgress;
	}

	/**
	 * A receivable total set on its own. It is not the sum of payMny and any other field, and it
	 * stays null until set.
	 */
	public BigDecimal getSumReceivedMny() {
		return sumReceivedMny;
	}

	public void setSumReceivedMny(BigDecimal sumReceivedMny) {
		this.sumReceivedMny = sumReceivedMny;
	}
}
