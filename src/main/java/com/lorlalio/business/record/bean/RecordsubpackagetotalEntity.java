/*
 * Maps one row of ejc_record_budgetmanage_subpackagetotal through MyBatis-Plus. A row holds
 * project and contract references with their names, section and subtitle text, cost totals by
 * component, excluding- and including-tax totals, and a change state, reason and effective date.
 * It shares column names such as section, subtitle_code and the *_total amounts with the detail
 * entity. Nothing here sums detail rows into it; every value is set by callers through plain
 * setters and stored as given.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_record_budgetmanage_subpackagetotal")
public class RecordsubpackagetotalEntity extends BaseEntity {

	/**
	 * Fixed serialization version; leave it unchanged when adding fields so earlier serialized
	 * instances still read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Nullable like every field here; under MyBatis-Plus's default field strategy a null value is
	 * skipped on insert and on update by id instead of clearing the column.
	 */
	@TableField("bill_code")
    private String billCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getOriginalId() {
        return originalId;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    /**
     * projectId and projectName are separate columns; setting the id does not look up or change
     * the name, so callers must set both to keep them in step.
     */
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * contract holds a Long, not text; contractName is kept beside it and, as with the project,
     * nothing here keeps the two consistent.
     */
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
     * Each component total is its own BigDecimal column, and comprehensiveTotal is not computed as
     * their sum here. BigDecimal equals treats 5.0 and 5.00 as different, so compare amounts with
     * compareTo.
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
     * Excluding- and including-tax totals are independent of taxTotal and of each other; nothing
     * enforces that the including-tax total equals the excluding-tax total plus tax.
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
     * Free-text state: any string, empty or null, is stored as given.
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
     * Returns the stored Date object itself, so mutating the result changes this entity.
     */
    public Date getEffectDate() {
        return effectDate;
    }

    /**
     * Keeps the caller's reference rather than a copy.
     */
    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    /**
     * 原单据id
     */
	@TableField("original_id")
	private Long originalId;

	/**
     * 项目
     */
	@TableField("project_id")
	private Long projectId;

	/**
	 * Text stored beside projectId; its column is written independently of the id.
	 */
	@TableField("project_name")
	private String projectName;

	/**
     * 分包合同
     */
	@TableField("contract")
	private Long contract;

	/**
	 * Text stored beside contract; updating contract alone leaves this value stale.
	 */
	@TableField("contract_name")
	private String contractName;

	/**
     * 所属分部
     */
	@TableField("section")
	private String section;

	/**
     * 子目编码
     */
	@TableField("subtitle_code")
	private String subtitleCode;

	/**
     * 子目名称
     */
	@TableField("subtitle_name")
	private String subtitleName;

	/**
     * 子目特征
     */
	@TableField("subtitle_feature")
	private String subtitleFeature;

	/**
     * 分包人工费(元)
     */
	@TableField("artificial_total")
	private BigDecimal artificialTotal;

	/**
     * 分包材料费(元)
     */
	@TableField("materials_total")
	private BigDecimal materialsTotal;

	/**
     * 分包机械费(元)
     */
	@TableField("mechanical_total")
	private BigDecimal mechanicalTotal;

	/**
     * 分包企业管理费(元)
     */
	@TableField("enterprise_manage_total")
	private BigDecimal enterpriseManageTotal;

	/**
     * 分包利润费(元)
     */
	@TableField("profits_total")
	private BigDecimal profitsTotal;

	/**
     * 分包规费(元)
     */
	@TableField("fees_total")
	private BigDecimal feesTotal;

	/**
     * 分包增值税(元)
     */
	@TableField("tax_total")
	private BigDecimal taxTotal;

	/**
     * 分包总价(元)
     */
	@TableField("comprehensive_total")
	private BigDecimal comprehensiveTotal;

	/**
     * 不含税合价(元)
     */
	@TableField("excluding_tax_total")
	private BigDecimal excludingTaxTotal;

	/**
     * 含税合价(元)
     */
	@TableField("including_tax_total")
	private BigDecimal includingTaxTotal;

	/**
     * 变更状态
     */
	@TableField("change_state")
	private String changeState;

	/**
     * 变更原因
     */
	@TableField("change_reason")
	private String changeReason;

	/**
     * 生效日期
     */
	@TableField("effect_date")
	private Date effectDate;


}
