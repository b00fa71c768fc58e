/*
 * Carries one record of per-item totals as plain properties: a bill code, original, project and
 * contract identifiers and names, item text, a set of BigDecimal totals, change details and an
 * effective date. Every field has only a getter and a setter, with no validation or arithmetic, so
 * the totals are kept exactly as set and may be null. The project id setter and the project name
 * getter are the only accessors with annotations: the framework's refer serial annotation with the
 * code "ejc-zjkj-project" on the setter, and its refer deserial annotation on the getter.
 */
package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 
 * @ClassName: RecordsubpackagetotalVO 
 * @Description: 记录各分包预算单分包合计表VO实体
 *
 */
public class RecordsubpackagetotalVO extends BaseVO {

	/**
	 * Fixed serialization version. Changing it stops earlier serialized records from
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;
	//单据编号
	private String billCode;
	//原id
	private Long originalId;
	//工程项目id
	private Long projectId;
	//工程项目名称
	private String projectName;
	//分包合同id
	private Long contract;
	//分包合同名称
	private String contractName;
	//所属标段
	private String section;
	//清单编码
	private String subtitleCode;
	//清单项名称
	private String subtitleName;
	//项目特征描述
	private String subtitleFeature;
	//人工合计
	private BigDecimal artificialTotal;
	//材料合计
	private BigDecimal materialsTotal;
	//机械合计
	private BigDecimal mechanicalTotal;
	//企业管理费合计
	private BigDecimal enterpriseManageTotal;
	//利润合计
	private BigDecimal profitsTotal;
	//规费合计
	private BigDecimal feesTotal;
	//税金合计
	private BigDecimal taxTotal;
	//综合单价合计
	private BigDecimal comprehensiveTotal;
	//不含税合计
	private BigDecimal excludingTaxTotal;
	//含税合计
	private BigDecimal includingTaxTotal;
	//变更状态
	private String changeState;
	//变更原因
	private String changeReason;
	//生效日期
	private Date effectDate;
	
	/**
	 * Boxed Long, so this returns null until set, not 0. The same holds for the project and
	 * contract ids.
	 */
	public Long getOriginalId() {
		return originalId;
	}
	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}
	public Long getProjectId() {
		return projectId;
	}
	/**
	 * The refer annotation sits on this setter, not on the field. Renaming or removing the setter
	 * drops the refer code from projectId.
	 */
	@ReferSerialTransfer(referCode = "ejc-zjkj-project")
	public void setProjectId(Long projectId) {
		this.projectId = projectId;
	}
	/**
	 * Only this name getter is marked for deserial transfer. The contract id and contract name
	 * accessors below carry no annotation.
	 */
	@ReferDeserialTransfer
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public Long getContract() {
		return contract;
	}
	public void setContract(Long contract) {
		this.contract = contract;
	}
	public String getContractName() {
		return contractName;
	}
	public void setContractName(String contractName) {
		this.contractName = contractName;
	}
	public String getSection() {
		return section;
	}
	public void setSection(String section) {
		this.section = section;
	}
	public String getSubtitleCode() {
		return subtitleCode;
	}
	public void setSubtitleCode(String subtitleCode) {
		this.subtitleCode = subtitleCode;
	}
	public String getSubtitleName() {
		return subtitleName;
	}
	public void setSubtitleName(String subtitleName) {
		this.subtitleName = subtitleName;
	}
	public String getSubtitleFeature() {
		return subtitleFeature;
	}
	public void setSubtitleFeature(String subtitleFeature) {
		this.subtitleFeature = subtitleFeature;
	}
	/**
	 * Each total starts as null and is stored independently. No total here is derived from the
	 * others.
	 */
	public BigDecimal getArtificialTotal() {
		return artificialTotal;
	}
	public void setArtificialTotal(BigDecimal artificialTotal) {
		this.artificialTotal = artificialTotal;
	}
	public BigDecimal getMaterialsTotal() {
		return materialsTotal;
	}
	public void setMaterialsTotal(BigDecimal materialsTotal) {
		this.materialsTotal = materialsTotal;
	}
	public BigDecimal getMechanicalTotal() {
		return mechanicalTotal;
	}
	public void setMechanicalTotal(BigDecimal mechanicalTotal) {
		this.mechanicalTotal = mechanicalTotal;
	}
	public BigDecimal getEnterpriseManageTotal() {
		return enterpriseManageTotal;
	}
	public void setEnterpriseManageTotal(BigDecimal enterpriseManageTotal) {
		this.enterpriseManageTotal = enterpriseManageTotal;
	}
	public BigDecimal getProfitsTotal() {
		return profitsTotal;
	}
	public void setProfitsTotal(BigDecimal profitsTotal) {
		this.profitsTotal = profitsTotal;
	}
	public BigDecimal getFeesTotal() {
		return feesTotal;
	}
	public void setFeesTotal(BigDecimal feesTotal) {
		this.feesTotal = feesTotal;
	}
	public BigDecimal getTaxTotal() {
		return taxTotal;
	}
	public void setTaxTotal(BigDecimal taxTotal) {
		this.taxTotal = taxTotal;
	}
	public BigDecimal getComprehensiveTotal() {
		return comprehensiveTotal;
	}
	public void setComprehensiveTotal(BigDecimal comprehensiveTotal) {
		this.comprehensiveTotal = comprehensiveTotal;
	}
	/**
	 * Kept apart from includingTaxTotal and taxTotal. Nothing in this class checks that the
	 * tax-inclusive total equals this value plus tax.
	 */
	public BigDecimal getExcludingTaxTotal() {
		return excludingTaxTotal;
	}
	public void setExcludingTaxTotal(BigDecimal excludingTaxTotal) {
		this.excludingTaxTotal = excludingTaxTotal;
	}
	public BigDecimal getIncludingTaxTotal() {
		return includingTaxTotal;
	}
	public void setIncludingTaxTotal(BigDecimal includingTaxTotal) {
		this.includingTaxTotal = includingTaxTotal;
	}
	/**
	 * Free text with no allowed values enforced here. Any value, including null, is accepted.
	 */
	public String getChangeState() {
		return changeState;
	}
	public void setChangeState(String changeState) {
		this.changeState = changeState;
	}
	public String getChangeReason() {
		return changeReason;
	}
	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}
	/**
	 * Returns the stored java.util.Date object itself. Date is mutable, so changing it through the
	 * returned reference changes this record's effective date.
	 */
	public Date getEffectDate() {
		return effectDate;
	}
	/**
	 * Keeps the caller's Date reference without copying it, so the caller can still change it
	 * later.
	 */
	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}
	public String getBillCode() {
		return billCode;
	}
	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}
}
