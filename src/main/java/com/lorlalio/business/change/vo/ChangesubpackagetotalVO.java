/*
 * Holds summary figures for one header record as a mutable bean, next to a list of
 * RecordsubpackagedetailVO rows. Values pass only through their getters and setters; no total here
 * is computed from the list or from other totals. Only projectId carries the framework refer
 * annotations, on both its setter and its getter. Whatever refer handling that framework applies
 * therefore reaches projectId alone, while contract and the name fields stay plain values.
 */
package com.lorlalio.business.change.vo;

import com.lorlalio.business.record.vo.RecordsubpackagedetailVO;
import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 变更分包预算总表VO
 */
public class ChangesubpackagetotalVO extends BaseVO {
    /**
     * Fixed serialization version, the same value as the other VOs in this package; changing it
     * breaks reading of forms serialized with the old value.
     */
    private static final long serialVersionUID = 1L;
    private String billCode;
    private Long originalId;
    /**
     * projectId and projectName are set independently; assigning the id does not fill the name
     * inside this class.
     */
    private Long projectId;

    private String projectName;
    /**
     * Contract id kept as a Long beside its name, without the refer annotations that projectId
     * has.
     */
    private Long contract;
    private String contractName;

    /**
     * section and the subtitle fields are free Strings with no format check.
     */
    private String section;
    private String subtitleCode;
    private String subtitleName;
    private String subtitleFeature;
    /**
     * Totals start as null and are stored exactly as set. None is summed from
     * recordsubpackagedetailEntities, so a caller that changes those rows must set these totals
     * itself.
     */
    private BigDecimal artificialTotal;
    private BigDecimal materialsTotal;
    private BigDecimal mechanicalTotal;
    private BigDecimal enterpriseManageTotal;
    private BigDecimal profitsTotal;
    private BigDecimal feesTotal;
    /**
     * 项目税收金额
     */
    private BigDecimal taxTotal;
    private BigDecimal comprehensiveTotal;
    /**
     * excludingTaxTotal and includingTaxTotal are separate values; no setter keeps them consistent
     * with taxTotal.
     */
    private BigDecimal excludingTaxTotal;
    private BigDecimal includingTaxTotal;

    private String changeReason;

    private Date effectDate;

    /**
     * Starts as an empty list of RecordsubpackagedetailVO, a type from the record package rather
     * than this package's detail VO, so rows placed here must be of that type.
     */
    private List<RecordsubpackagedetailVO> recordsubpackagedetailEntities = new ArrayList<>();

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setOriginalId(Long originalId) {
        this.originalId = originalId;
    }

    public Long getOriginalId() {
        return originalId;
    }

    /**
     * Refer deserialization marker on the setter, paired with the serialization marker on
     * getProjectId; keep the two together on this property.
     */
    @ReferDeserialTransfer
    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * referCode is a fixed string literal that appears only on this getter; changing it alters
     * what the annotation hands to the framework for projectId.
     */
    @ReferSerialTransfer(referCode = "ejc-zjkj-project")
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setContract(Long contract) {
        this.contract = contract;
    }

    public Long getContract() {
        return contract;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractName() {
        return contractName;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSubtitleCode(String subtitleCode) {
        this.subtitleCode = subtitleCode;
    }

    public String getSubtitleCode() {
        return subtitleCode;
    }

    public void setSubtitleName(String subtitleName) {
        this.subtitleName = subtitleName;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public void setSubtitleFeature(String subtitleFeature) {
        this.subtitleFeature = subtitleFeature;
    }

    public String getSubtitleFeature() {
        return subtitleFeature;
    }

    public void setArtificialTotal(BigDecimal artificialTotal) {
        this.artificialTotal = artificialTotal;
    }

    public BigDecimal getArtificialTotal() {
        return artificialTotal;
    }

    public void setMaterialsTotal(BigDecimal materialsTotal) {
        this.materialsTotal = materialsTotal;
    }

    public BigDecimal getMaterialsTotal() {
        return materialsTotal;
    }

    public void setMechanicalTotal(BigDecimal mechanicalTotal) {
        this.mechanicalTotal = mechanicalTotal;
    }

    public BigDecimal getMechanicalTotal() {
        return mechanicalTotal;
    }

    public void setEnterpriseManageTotal(BigDecimal enterpriseManageTotal) {
        this.enterpriseManageTotal = enterpriseManageTotal;
    }

    public BigDecimal getEnterpriseManageTotal() {
        return enterpriseManageTotal;
    }

    public void setProfitsTotal(BigDecimal profitsTotal) {
        this.profitsTotal = profitsTotal;
    }

    public BigDecimal getProfitsTotal() {
        return profitsTotal;
    }

    public void setFeesTotal(BigDecimal feesTotal) {
        this.feesTotal = feesTotal;
    }

    public BigDecimal getFeesTotal() {
        return feesTotal;
    }
    /**
     * 设置：项目税收金额
     */
    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }
    /**
     * 获取：项目税收金额
     */
    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public void setComprehensiveTotal(BigDecimal comprehensiveTotal) {
        this.comprehensiveTotal = comprehensiveTotal;
    }

    public BigDecimal getComprehensiveTotal() {
        return comprehensiveTotal;
    }

    public void setExcludingTaxTotal(BigDecimal excludingTaxTotal) {
        this.excludingTaxTotal = excludingTaxTotal;
    }

    public BigDecimal getExcludingTaxTotal() {
        return excludingTaxTotal;
    }

    public void setIncludingTaxTotal(BigDecimal includingTaxTotal) {
        this.includingTaxTotal = includingTaxTotal;
    }

    public BigDecimal getIncludingTaxTotal() {
        return includingTaxTotal;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public Date getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }
}
