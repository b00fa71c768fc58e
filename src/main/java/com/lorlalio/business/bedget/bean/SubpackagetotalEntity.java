/*
 * Holds one row of the ejc_budgetmanage_subpackagetotal table: identifying fields for the bill,
 * project, contract, change record, section and subtitle item, followed by ten BigDecimal cost
 * totals. Each private field is bound to its column by @TableField, and every getter and setter
 * simply returns or stores the reference with no validation, conversion or defaulting. Any columns
 * shared with other entities come from the BaseEntity superclass rather than being declared here.
 */
package com.lorlalio.business.bedget.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name given here is what MyBatis-Plus uses for every generated statement on this
 * entity, so renaming the table means changing only this annotation.
 */
@TableName("ejc_budgetmanage_subpackagetotal")
public class SubpackagetotalEntity extends BaseEntity {
    /**
     * Fixed serialization version for this entity; changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1L;




    /**
     * Bill code column; unlike the fields below it has no label comment, and nothing in this class
     * generates or checks its value.
     */
    @TableField("bill_code")
    private String billCode;

//    项目id
    @TableField("project_id")
    private Long projectId;

//    项目名称
    @TableField("project_name")
    private String projectName;

//    合同id
    @TableField("contract")
    private Long contract;

//    合同名称
    @TableField("contract_name")
    private String contractName;

//    现场变更洽商记录单id
    @TableField("change_id")
    private Long changeId;

//    变更/洽商分类  现场变更/ 洽商
    @TableField("change_state")
    private String changeState;

//    标段
    @TableField("section")
    private String section;

//    子目编码
    @TableField("subtitle_code")
    private String subtitleCode;

//    子目名称
    @TableField("subtitle_name")
    private String subtitleName;

//    子目特征
    @TableField("subtitle_feature")
    private String subtitleFeature;

     //    人工费合计
    @TableField("artificial_total")
    private BigDecimal artificialTotal;

//    材料费合计
    @TableField("materials_total")
    private BigDecimal materialsTotal;

//    机械费合计
    @TableField("mechanical_total")
    private BigDecimal mechanicalTotal;

//    企业管理费合计
    @TableField("enterprise_manage_total")
    private BigDecimal enterpriseManageTotal;

//    利润合计
    @TableField("profits_total")
    private BigDecimal profitsTotal;

//    规费合计
    @TableField("fees_total")
    private BigDecimal feesTotal;

//    增值税合计
    @TableField("tax_total")
    private BigDecimal taxTotal;

//    综合单价合计
    @TableField("comprehensive_total")
    private BigDecimal comprehensiveTotal;

//    合价不含税合计
    @TableField("excluding_tax_total")
    private BigDecimal excludingTaxTotal;

//    合价含税合计
    @TableField("including_tax_total")
    private BigDecimal includingTaxTotal;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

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
     * The contract field holds the contract id, stored in the column named plain "contract", while
     * its display name lives separately in contractName; the two are never kept in step by this
     * class.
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

    /**
     * Id of the linked change record; together with changeState it ties this summary row to one
     * change, and either may be null because nothing here requires them.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public String getChangeState() {
        return changeState;
    }

    public void setChangeState(String changeState) {
        this.changeState = changeState;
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
     * The cost totals start as null and are never defaulted to zero here, so callers summing them
     * must null-check first or BigDecimal.add will throw a NullPointerException.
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
     * The excluding-tax and including-tax totals are independent fields; nothing in this class
     * derives one from the other or from taxTotal, so keeping them consistent is the writer's job.
     */
    public BigDecimal getExcludingTaxTotal() {
        return excludingTaxTotal;
    }

    public void setExcludingTaxTotal(BigDecimal excludingTaxTotal) {
        this.excludingTaxTotal = excludingTaxTotal;
    }

    /**
     * Returned as stored, so a caller that scaled or rounded the value before setting it gets that
     * exact scale back.
     */
    public BigDecimal getIncludingTaxTotal() {
        return includingTaxTotal;
    }

    public void setIncludingTaxTotal(BigDecimal includingTaxTotal) {
        this.includingTaxTotal = includingTaxTotal;
    }
}
