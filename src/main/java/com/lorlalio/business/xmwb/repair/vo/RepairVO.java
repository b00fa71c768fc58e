/*
 * View form of the 工程维保单: the same business fields as RepairEntity, plus mobileSaveFlag and
 * display names for each coded field. The problem-list lines are held as RepairInfoVO objects
 * under the entity's own property name, repairInfoEntities. The coded fields and their names are
 * set independently, and every member is a plain accessor, so no range or consistency rule is
 * enforced here.
 */
package com.lorlalio.business.xmwb.repair.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程维保单
 */
public class RepairVO extends BaseVO {

    /**
     * Fixed serialization version; altering it breaks reading older serialized copies.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 单据编码
     */
    private String billCode;

    /**
     * 单据状态
     */
    private Integer billState;

    /**
     * 维修状态：0维修前暂存，1维修前，2维修中，3维修后
     */
    private Integer repairStatus;

    /**
     * 项目ID
     */
    private Long projectId;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 项目部ID
     */
    private Long orgId;

    /**
     * 分子公司ID
     */
    private Long cropId;

    /**
     * 分子公司名称
     */
    private String cropName;

    /**
     * 分子公司源系统ID
     */
    private String cropSourceId;

    /**
     * 合同名称
     */
    private String contractName;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 维修方案
     */
    private String planBody;

    /**
     * 原始单据填报人
     */
    private String createName;

    /**
     * 是否回传NC
     */
    private Integer settleNcFlag;

    /**
     * 是否产生改存
     */
    private Integer totalRedirectFlag;

    /**
     * 发函：0未发函，1甲方发函，2发劳务方函
     */
    private Integer belong;

    /**
     * 移动端暂存标记：不为空时新单为维修前暂存，修改时不推进维修状态
     */
    private Integer mobileSaveFlag;

    /**
     * 单据状态名称
     */
    private String billStateName;

    /**
     * 维修状态名称
     */
    private String repairStatusName;

    /**
     * 是否回传NC名称
     */
    private String settleNcFlagName;

    /**
     * 是否产生改存名称
     */
    private String totalRedirectFlagName;

    /**
     * 发函名称
     */
    private String belongName;

    /**
     * 问题清单
     */
    private List<RepairInfoVO> repairInfoEntities = new ArrayList<>();

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    /**
     * billState and repairStatus are separate numbers; setting one never moves the other.
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Integer getRepairStatus() {
        return repairStatus;
    }

    /**
     * Takes any Integer; the 0 to 3 stages listed in the field comment are not checked.
     */
    public void setRepairStatus(Integer repairStatus) {
        this.repairStatus = repairStatus;
    }

    /**
     * projectId and projectName are stored separately, and nothing here ties the name to the id.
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
     * Only the department id is kept for the org, while the company has an id, a name and a source
     * id.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getCropId() {
        return cropId;
    }

    public void setCropId(Long cropId) {
        this.cropId = cropId;
    }

    public String getCropName() {
        return cropName;
    }

    public void setCropName(String cropName) {
        this.cropName = cropName;
    }

    public String getCropSourceId() {
        return cropSourceId;
    }

    /**
     * A string id from another system, unlike the Long cropId beside it.
     */
    public void setCropSourceId(String cropSourceId) {
        this.cropSourceId = cropSourceId;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getPlanBody() {
        return planBody;
    }

    public void setPlanBody(String planBody) {
        this.planBody = planBody;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public Integer getSettleNcFlag() {
        return settleNcFlag;
    }

    /**
     * Integer flag with a matching settleNcFlagName for display.
     */
    public void setSettleNcFlag(Integer settleNcFlag) {
        this.settleNcFlag = settleNcFlag;
    }

    public Integer getTotalRedirectFlag() {
        return totalRedirectFlag;
    }

    public void setTotalRedirectFlag(Integer totalRedirectFlag) {
        this.totalRedirectFlag = totalRedirectFlag;
    }

    public Integer getBelong() {
        return belong;
    }

    public void setBelong(Integer belong) {
        this.belong = belong;
    }

    public Integer getMobileSaveFlag() {
        return mobileSaveFlag;
    }

    /**
     * Has no counterpart in RepairEntity, so it can steer saving but is not itself a stored
     * column.
     */
    public void setMobileSaveFlag(Integer mobileSaveFlag) {
        this.mobileSaveFlag = mobileSaveFlag;
    }

    public String getBillStateName() {
        return billStateName;
    }

    /**
     * billStateName and the other name fields exist only on this view object; RepairEntity has
     * none of them.
     */
    public void setBillStateName(String billStateName) {
        this.billStateName = billStateName;
    }

    public String getRepairStatusName() {
        return repairStatusName;
    }

    /**
     * Must be reset whenever repairStatus changes, since this class never recomputes it.
     */
    public void setRepairStatusName(String repairStatusName) {
        this.repairStatusName = repairStatusName;
    }

    public String getSettleNcFlagName() {
        return settleNcFlagName;
    }

    public void setSettleNcFlagName(String settleNcFlagName) {
        this.settleNcFlagName = settleNcFlagName;
    }

    public String getTotalRedirectFlagName() {
        return totalRedirectFlagName;
    }

    /**
     * Display text for totalRedirectFlag, the bill-level flag.
     */
    public void setTotalRedirectFlagName(String totalRedirectFlagName) {
        this.totalRedirectFlagName = totalRedirectFlagName;
    }

    public String getBelongName() {
        return belongName;
    }

    /**
     * Display text for belong; it is not recomputed when belong is set.
     */
    public void setBelongName(String belongName) {
        this.belongName = belongName;
    }

    /**
     * Returns the live list, so callers adding lines change this object; it starts empty rather
     * than null.
     */
    public List<RepairInfoVO> getRepairInfoEntities() {
        return repairInfoEntities;
    }

    /**
     * Swaps in the given list reference; null is accepted and then returned by the getter.
     */
    public void setRepairInfoEntities(List<RepairInfoVO> repairInfoEntities) {
        this.repairInfoEntities = repairInfoEntities;
    }
}
