/*
 * Holds one project's row of figures for a summary: identity, parent link, classification, state,
 * organization and many BigDecimal amounts. It also serves as a node in an ITreeNodeB tree.
 * getNodeID returns id, getParentID returns parentProjectId, and getChildren returns a child list
 * that is created on first use. Apart from those three overrides, the class is plain accessors
 * with no checks or derived values.
 */
package com.lorlalio.business.contractbase.home.vo;

import com.lorlalio.business.pro.supplier.vo.util.ITreeNodeB;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProjectInOutVO implements ITreeNodeB {

    /**
     * This starts null and has no setter, so getChildren is the only way to reach it and add
     * children. It is typed as ITreeNodeB, so it can hold any node type, not only ProjectInOutVO.
     */
    private List<ITreeNodeB> children;
    private Long id;
    private String projectName;
    /**
     * This is the parent key that getParentID reports to the tree.
     */
    private Long parentProjectId;
    private String parentProjectName;
    private String projectType;
    /**
     * engineeringType is a Long id, and engineeringTypeName is set separately rather than derived
     * from it here.
     */
    private Long engineeringType;
    private String engineeringTypeName;
    private Long projectDepartmentId;
    /**
     * projectState and businessStatus are free strings, and nothing here checks them against
     * BusinessStatusEnum codes.
     */
    private String projectState;
    /**
     * None of the amount fields from here down has a default, so an unset amount is null and any
     * code summing them must handle null.
     */
    private BigDecimal inContractMoney;
    private BigDecimal claimMoney;
    private BigDecimal changeCostMoney;
    private BigDecimal budgetMoney;
    private BigDecimal totalQuoteMoney;
    private BigDecimal totalReceiveMoney;
    private BigDecimal targetMoney;
    private BigDecimal outContractMoney;
    private BigDecimal performanceMoney;
    private BigDecimal totalSettleMoney;
    private BigDecimal totalOutMoney;
    private String businessStatus;

    private String orgName;

    /**
     * orgId and orgName are set independently, and nothing here keeps them consistent.
     */
    private Long orgId;

    // 产值
    private BigDecimal productionMoney;

    /**
     * directMny, indirectMny and paidIndirectMny are separate amounts with no relation enforced
     * among them.
     */
    private BigDecimal directMny;

    private BigDecimal indirectMny;

    private BigDecimal paidIndirectMny;

    /**
     * This is stored as given, like every other amount in the class.
     */
    private BigDecimal bgIncomeMoney;

    private BigDecimal handShareMoney;

    public BigDecimal getHandShareMoney() {
        return handShareMoney;
    }

    public void setHandShareMoney(BigDecimal handShareMoney) {
        this.handShareMoney = handShareMoney;
    }

    public Long getParentProjectId() {
        return parentProjectId;
    }

    public void setParentProjectId(Long parentProjectId) {
        this.parentProjectId = parentProjectId;
    }

    public String getParentProjectName() {
        return parentProjectName;
    }

    public void setParentProjectName(String parentProjectName) {
        this.parentProjectName = parentProjectName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public Long getEngineeringType() {
        return engineeringType;
    }

    public void setEngineeringType(Long engineeringType) {
        this.engineeringType = engineeringType;
    }

    public String getEngineeringTypeName() {
        return engineeringTypeName;
    }

    public void setEngineeringTypeName(String engineeringTypeName) {
        this.engineeringTypeName = engineeringTypeName;
    }

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    public String getProjectState() {
        return projectState;
    }

    public void setProjectState(String projectState) {
        this.projectState = projectState;
    }

    public BigDecimal getInContractMoney() {
        return inContractMoney;
    }

    public void setInContractMoney(BigDecimal inContractMoney) {
        this.inContractMoney = inContractMoney;
    }

    public BigDecimal getClaimMoney() {
        return claimMoney;
    }

    public void setClaimMoney(BigDecimal claimMoney) {
        this.claimMoney = claimMoney;
    }

    public BigDecimal getChangeCostMoney() {
        return changeCostMoney;
    }

    public void setChangeCostMoney(BigDecimal changeCostMoney) {
        this.changeCostMoney = changeCostMoney;
    }

    public BigDecimal getBudgetMoney() {
        return budgetMoney;
    }

    public void setBudgetMoney(BigDecimal budgetMoney) {
        this.budgetMoney = budgetMoney;
    }

    public BigDecimal getTotalQuoteMoney() {
        return totalQuoteMoney;
    }

    public void setTotalQuoteMoney(BigDecimal totalQuoteMoney) {
        this.totalQuoteMoney = totalQuoteMoney;
    }

    public BigDecimal getTotalReceiveMoney() {
        return totalReceiveMoney;
    }

    public void setTotalReceiveMoney(BigDecimal totalReceiveMoney) {
        this.totalReceiveMoney = totalReceiveMoney;
    }

    public BigDecimal getTargetMoney() {
        return targetMoney;
    }

    public void setTargetMoney(BigDecimal targetMoney) {
        this.targetMoney = targetMoney;
    }

    public BigDecimal getOutContractMoney() {
        return outContractMoney;
    }

    public void setOutContractMoney(BigDecimal outContractMoney) {
        this.outContractMoney = outContractMoney;
    }

    public BigDecimal getPerformanceMoney() {
        return performanceMoney;
    }

    public void setPerformanceMoney(BigDecimal performanceMoney) {
        this.performanceMoney = performanceMoney;
    }

    public BigDecimal getTotalSettleMoney() {
        return totalSettleMoney;
    }

    public void setTotalSettleMoney(BigDecimal totalSettleMoney) {
        this.totalSettleMoney = totalSettleMoney;
    }

    public BigDecimal getTotalOutMoney() {
        return totalOutMoney;
    }

    public void setTotalOutMoney(BigDecimal totalOutMoney) {
        this.totalOutMoney = totalOutMoney;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(String businessStatus) {
        this.businessStatus = businessStatus;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public BigDecimal getProductionMoney() {
        return productionMoney;
    }

    public void setProductionMoney(BigDecimal productionMoney) {
        this.productionMoney = productionMoney;
    }

    public BigDecimal getDirectMny() {
        return directMny;
    }

    public void setDirectMny(BigDecimal directMny) {
        this.directMny = directMny;
    }

    public BigDecimal getIndirectMny() {
        return indirectMny;
    }

    public void setIndirectMny(BigDecimal indirectMny) {
        this.indirectMny = indirectMny;
    }

    public BigDecimal getPaidIndirectMny() {
        return paidIndirectMny;
    }

    public void setPaidIndirectMny(BigDecimal paidIndirectMny) {
        this.paidIndirectMny = paidIndirectMny;
    }

    public BigDecimal getBgIncomeMoney() {
        return bgIncomeMoney;
    }

    public void setBgIncomeMoney(BigDecimal bgIncomeMoney) {
        this.bgIncomeMoney = bgIncomeMoney;
    }

    /**
     * The id goes through getId, so the node id is always the same value as the project id.
     */
    @Override
    public Long getNodeID() {
        return this.getId();
    }

    /**
     * This reads the field directly and returns null when no parent has been set.
     */
    @Override
    public Long getParentID() {
        return this.parentProjectId;
    }

    /**
     * The first call stores a new empty list, so later calls return that same list and children
     * added through it are kept.
     */
    @Override
    public List<ITreeNodeB> getChildren() {
        if(children == null){
            children = new ArrayList<>();
        }
        return children;
    }
}
