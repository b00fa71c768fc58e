/*
 * Holds one contract of the pool as handed in to and returned by the pool service.
 * saveOrUpdateContract and updatePerformanceStatusByContractId take it in and return the stored
 * row mapped back into it. The import reply also lists its stored rows in this type. Accessors are
 * written by hand without Lombok, so equality comes from BaseVO only. The five name fields at the
 * end are text beside the coded fields.
 */
package com.lorlalio.business.contractbase.pool.contractpool.vo;

import java.math.BigDecimal;

import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 合同池中的一份合同
 */
public class ContractPoolVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * When set, saveOrUpdateContract and updatePerformanceStatusByContractId use it as the pool
     * row id in place of id. queryContractHonourMny reads it only when id is null.
     */
    private Long sourceId;

    /**
     * A non-null settle date together with a non-null totalSettleTaxMny on the stored row makes
     * queryContractHonourMny return the settled amount.
     */
    private Date finishSettleDate;

    private BigDecimal totalSettleMny;

    private BigDecimal totalSettleTax;

    /**
     * The settled amount with tax; querySubUnitTopN sums the row field of this name when mnyFlag
     * is 1.
     */
    private BigDecimal totalSettleTaxMny;

    /**
     * The one field updatePerformanceStatusByContractId copies onto the stored row.
     */
    private String performanceStatus;

    /**
     * The type code of a ContractTypeEnum value; queryContractionSubtractProTaxMny keeps only rows
     * carrying the construction contract code.
     */
    private String sourceType;

    /**
     * The type's name, set together with sourceType by the import.
     */
    private String sourceTypeName;

    private BigDecimal totalChangeMny;

    private BigDecimal totalChangeTax;

    /**
     * Added to contractTaxMny by queryContractHonourMny when the contract has no final settlement.
     */
    private BigDecimal totalChangeTaxMny;

    /**
     * Kept with its name as it stands; nothing in the service reads it.
     */
    private BigDecimal taotalChangeScale;

    /**
     * queryContractionSubtractProTaxMny selects a project's rows by this id.
     */
    private Long projectId;

    private Long contractId;

    /**
     * The import requires it non-blank, unique within the file, and not yet stored for the tenant
     * with dr 0.
     */
    private String contractCode;

    /**
     * The import rejects a row whose name is blank.
     */
    private String contractName;

    /**
     * The import stores the property code of 收入合同 for 收入 and of 支出合同 for 支出.
     */
    private Integer contractProperty;

    private Long categoryId;

    private String categoryCode;

    private String categoryName;

    private String projectCode;

    private String projectName;

    private String projectAddress;

    /** The project's responsible area, its location and its engineering type (name). */
    private String areaName;

    private String address;

    private String engineeringType;

    /**
     * querySubUnitTopN counts a contract when this id or parentOrgId is in a child org's set; the
     * import leaves it unset.
     */
    private Long orgId;

    private String orgCode;

    private String orgName;

    /**
     * Filled by the import, together with the code and name below, from the org found by the name
     * in the sheet's first column.
     */
    private Long parentOrgId;

    private String parentOrgCode;

    private String parentOrgName;

    private Long departmentId;

    private String departmentName;

    private Long employeeId;

    private String employeeName;

    private String employeePhone;

    private Long partyaId;

    /**
     * The import copies the party names from their columns but leaves the ids unset.
     */
    private String partyaName;

    private Long partybId;

    private String partybName;

    private String partycName;

    private String joinPartyName;

    /**
     * The import converts a spreadsheet serial number into this date. querySubUnitTopN compares
     * the year of the row's value with the current year when yearFlag is 0.
     */
    private Date signDate;

    private Date contractStartDate;

    private Date contractFinishDate;

    private Integer contractDaysLimit;

    private BigDecimal contractMny;

    private BigDecimal contractTax;

    /**
     * The contract amount with tax, summed by calcTotalMny and querySubUnitTopN. It stands in for
     * notIncludeProvisionalMny when that is null.
     */
    private BigDecimal contractTaxMny;

    private BigDecimal baseMny;

    private BigDecimal baseTax;

    /**
     * The import sets it to the same value as contractTaxMny.
     */
    private BigDecimal baseTaxMny;

    private BigDecimal totalTeplyTaxMny;

    private BigDecimal totalActualPayRecMny;

    private BigDecimal totalActualPayRecTaxMny;

    private Integer changeStatus;

    /**
     * Set to 1 on every imported row.
     */
    private Integer handleType;

    private Integer supplementFlag;

    private Long mainContractId;

    private String mainContractCode;

    private String mainContractName;

    private Integer isEstimation;

    private BigDecimal estimationTaxMny;

    /**
     * When non-null, queryContractionSubtractProTaxMny uses it instead of contractTaxMny for the
     * contract.
     */
    private BigDecimal notIncludeProvisionalMny;

    /**
     * Added to the contract's amount in queryContractionSubtractProTaxMny; a null adjustment is
     * handled by ComputeUtil.safeAdd.
     */
    private BigDecimal totalCostAdjustTaxMny;

    private String pcCardUrl;

    private String mobileCardUrl;

    private String contractUrl;

    private String supplierProjectManagerName;

    private String supplierProjectManagerLink;

    private Integer filingStatus;

    private Integer billState;

    /**
     * 2 for rows from the spreadsheet import. saveOrUpdateContract sets 1 only when the field
     * arrives null.
     */
    private Integer addType;

    /**
     * The import takes it from the sheet's eleventh column without checks.
     */
    private String memo;

    /**
     * Each name field holds text next to a coded field: changeStatus, contractProperty,
     * handleType, performanceStatus and supplementFlag.
     */
    private String changeStatusName;

    private String contractPropertyName;

    private String handleTypeStr;

    private String performanceStatusName;

    private String supplementFlagName;

    /**
     * Read first by the save and status-update methods to pick the row id. A non-null value hides
     * any id the caller also set.
     */
    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Date getFinishSettleDate() {
        return finishSettleDate;
    }

    public void setFinishSettleDate(Date finishSettleDate) {
        this.finishSettleDate = finishSettleDate;
    }

    public BigDecimal getTotalSettleMny() {
        return totalSettleMny;
    }

    public void setTotalSettleMny(BigDecimal totalSettleMny) {
        this.totalSettleMny = totalSettleMny;
    }

    public BigDecimal getTotalSettleTax() {
        return totalSettleTax;
    }

    public void setTotalSettleTax(BigDecimal totalSettleTax) {
        this.totalSettleTax = totalSettleTax;
    }

    public BigDecimal getTotalSettleTaxMny() {
        return totalSettleTaxMny;
    }

    public void setTotalSettleTaxMny(BigDecimal totalSettleTaxMny) {
        this.totalSettleTaxMny = totalSettleTaxMny;
    }

    /**
     * Read by updatePerformanceStatusByContractId as the new status to store; a null value is
     * stored as null.
     */
    public String getPerformanceStatus() {
        return performanceStatus;
    }

    public void setPerformanceStatus(String performanceStatus) {
        this.performanceStatus = performanceStatus;
    }

    public BigDecimal getTotalChangeMny() {
        return totalChangeMny;
    }

    public void setTotalChangeMny(BigDecimal totalChangeMny) {
        this.totalChangeMny = totalChangeMny;
    }

    public BigDecimal getTotalChangeTax() {
        return totalChangeTax;
    }

    public void setTotalChangeTax(BigDecimal totalChangeTax) {
        this.totalChangeTax = totalChangeTax;
    }

    public BigDecimal getTotalChangeTaxMny() {
        return totalChangeTaxMny;
    }

    public void setTotalChangeTaxMny(BigDecimal totalChangeTaxMny) {
        this.totalChangeTaxMny = totalChangeTaxMny;
    }

    public BigDecimal getTaotalChangeScale() {
        return taotalChangeScale;
    }

    public void setTaotalChangeScale(BigDecimal taotalChangeScale) {
        this.taotalChangeScale = taotalChangeScale;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public Integer getContractProperty() {
        return contractProperty;
    }

    public void setContractProperty(Integer contractProperty) {
        this.contractProperty = contractProperty;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEngineeringType() {
        return engineeringType;
    }

    public void setEngineeringType(String engineeringType) {
        this.engineeringType = engineeringType;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getParentOrgId() {
        return parentOrgId;
    }

    public void setParentOrgId(Long parentOrgId) {
        this.parentOrgId = parentOrgId;
    }

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    public void setParentOrgCode(String parentOrgCode) {
        this.parentOrgCode = parentOrgCode;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }

    public void setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeePhone() {
        return employeePhone;
    }

    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }

    public Long getPartyaId() {
        return partyaId;
    }

    public void setPartyaId(Long partyaId) {
        this.partyaId = partyaId;
    }

    public String getPartyaName() {
        return partyaName;
    }

    public void setPartyaName(String partyaName) {
        this.partyaName = partyaName;
    }

    public Long getPartybId() {
        return partybId;
    }

    public void setPartybId(Long partybId) {
        this.partybId = partybId;
    }

    public String getPartybName() {
        return partybName;
    }

    public void setPartybName(String partybName) {
        this.partybName = partybName;
    }

    public String getPartycName() {
        return partycName;
    }

    public void setPartycName(String partycName) {
        this.partycName = partycName;
    }

    public String getJoinPartyName() {
        return joinPartyName;
    }

    public void setJoinPartyName(String joinPartyName) {
        this.joinPartyName = joinPartyName;
    }

    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public Date getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(Date contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public Date getContractFinishDate() {
        return contractFinishDate;
    }

    public void setContractFinishDate(Date contractFinishDate) {
        this.contractFinishDate = contractFinishDate;
    }

    public Integer getContractDaysLimit() {
        return contractDaysLimit;
    }

    public void setContractDaysLimit(Integer contractDaysLimit) {
        this.contractDaysLimit = contractDaysLimit;
    }

    public BigDecimal getContractMny() {
        return contractMny;
    }

    public void setContractMny(BigDecimal contractMny) {
        this.contractMny = contractMny;
    }

    public BigDecimal getContractTax() {
        return contractTax;
    }

    public void setContractTax(BigDecimal contractTax) {
        this.contractTax = contractTax;
    }

    /**
     * Read together with totalChangeTaxMny when the performed amount has no final settlement.
     */
    public BigDecimal getContractTaxMny() {
        return contractTaxMny;
    }

    public void setContractTaxMny(BigDecimal contractTaxMny) {
        this.contractTaxMny = contractTaxMny;
    }

    public BigDecimal getBaseMny() {
        return baseMny;
    }

    public void setBaseMny(BigDecimal baseMny) {
        this.baseMny = baseMny;
    }

    public BigDecimal getBaseTax() {
        return baseTax;
    }

    public void setBaseTax(BigDecimal baseTax) {
        this.baseTax = baseTax;
    }

    public BigDecimal getBaseTaxMny() {
        return baseTaxMny;
    }

    public void setBaseTaxMny(BigDecimal baseTaxMny) {
        this.baseTaxMny = baseTaxMny;
    }

    public BigDecimal getTotalTeplyTaxMny() {
        return totalTeplyTaxMny;
    }

    public void setTotalTeplyTaxMny(BigDecimal totalTeplyTaxMny) {
        this.totalTeplyTaxMny = totalTeplyTaxMny;
    }

    public BigDecimal getTotalActualPayRecMny() {
        return totalActualPayRecMny;
    }

    public void setTotalActualPayRecMny(BigDecimal totalActualPayRecMny) {
        this.totalActualPayRecMny = totalActualPayRecMny;
    }

    public BigDecimal getTotalActualPayRecTaxMny() {
        return totalActualPayRecTaxMny;
    }

    public void setTotalActualPayRecTaxMny(BigDecimal totalActualPayRecTaxMny) {
        this.totalActualPayRecTaxMny = totalActualPayRecTaxMny;
    }

    public Integer getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(Integer changeStatus) {
        this.changeStatus = changeStatus;
    }

    public Integer getHandleType() {
        return handleType;
    }

    public void setHandleType(Integer handleType) {
        this.handleType = handleType;
    }

    public Integer getSupplementFlag() {
        return supplementFlag;
    }

    public void setSupplementFlag(Integer supplementFlag) {
        this.supplementFlag = supplementFlag;
    }

    public Long getMainContractId() {
        return mainContractId;
    }

    public void setMainContractId(Long mainContractId) {
        this.mainContractId = mainContractId;
    }

    public String getMainContractCode() {
        return mainContractCode;
    }

    public void setMainContractCode(String mainContractCode) {
        this.mainContractCode = mainContractCode;
    }

    public String getMainContractName() {
        return mainContractName;
    }

    public void setMainContractName(String mainContractName) {
        this.mainContractName = mainContractName;
    }

    public BigDecimal getEstimationTaxMny() {
        return estimationTaxMny;
    }

    public void setEstimationTaxMny(BigDecimal estimationTaxMny) {
        this.estimationTaxMny = estimationTaxMny;
    }

    public Integer getIsEstimation() {
        return isEstimation;
    }

    public void setIsEstimation(Integer isEstimation) {
        this.isEstimation = isEstimation;
    }

    public BigDecimal getNotIncludeProvisionalMny() {
        return notIncludeProvisionalMny;
    }

    public void setNotIncludeProvisionalMny(BigDecimal notIncludeProvisionalMny) {
        this.notIncludeProvisionalMny = notIncludeProvisionalMny;
    }

    public BigDecimal getTotalCostAdjustTaxMny() {
        return totalCostAdjustTaxMny;
    }

    public void setTotalCostAdjustTaxMny(BigDecimal totalCostAdjustTaxMny) {
        this.totalCostAdjustTaxMny = totalCostAdjustTaxMny;
    }

    public String getPcCardUrl() {
        return pcCardUrl;
    }

    public void setPcCardUrl(String pcCardUrl) {
        this.pcCardUrl = pcCardUrl;
    }

    public String getMobileCardUrl() {
        return mobileCardUrl;
    }

    public void setMobileCardUrl(String mobileCardUrl) {
        this.mobileCardUrl = mobileCardUrl;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public String getSupplierProjectManagerName() {
        return supplierProjectManagerName;
    }

    public void setSupplierProjectManagerName(String supplierProjectManagerName) {
        this.supplierProjectManagerName = supplierProjectManagerName;
    }

    public String getSupplierProjectManagerLink() {
        return supplierProjectManagerLink;
    }

    public void setSupplierProjectManagerLink(String supplierProjectManagerLink) {
        this.supplierProjectManagerLink = supplierProjectManagerLink;
    }

    public Integer getFilingStatus() {
        return filingStatus;
    }

    public void setFilingStatus(Integer filingStatus) {
        this.filingStatus = filingStatus;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * A null here lets saveOrUpdateContract default the stored row to addType 1.
     */
    public Integer getAddType() {
        return addType;
    }

    public void setAddType(Integer addType) {
        this.addType = addType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getChangeStatusName() {
        return changeStatusName;
    }

    public void setChangeStatusName(String changeStatusName) {
        this.changeStatusName = changeStatusName;
    }

    public String getContractPropertyName() {
        return contractPropertyName;
    }

    public void setContractPropertyName(String contractPropertyName) {
        this.contractPropertyName = contractPropertyName;
    }

    public String getHandleTypeStr() {
        return handleTypeStr;
    }

    public void setHandleTypeStr(String handleTypeStr) {
        this.handleTypeStr = handleTypeStr;
    }

    public String getPerformanceStatusName() {
        return performanceStatusName;
    }

    public void setPerformanceStatusName(String performanceStatusName) {
        this.performanceStatusName = performanceStatusName;
    }

    public String getSupplementFlagName() {
        return supplementFlagName;
    }

    public void setSupplementFlagName(String supplementFlagName) {
        this.supplementFlagName = supplementFlagName;
    }
}
