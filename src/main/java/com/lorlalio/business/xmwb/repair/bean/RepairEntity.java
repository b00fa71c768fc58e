/*
 * Maps a 工程维保单 row for MyBatis-Plus, and each stored field names its column in @TableField. The
 * problem-list lines are not a column: exist = false keeps the list out of this table's SQL.
 * @SubEntity names the repairInfoService bean and the repairId parent key for the framework's
 * child handling. All other members are plain accessors with no checks.
 */
package com.lorlalio.business.xmwb.repair.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 工程维保单, stored in ejc_xmwb_repair. Its problem-list lines (ejc_xmwb_repair_info) point
 * back to it by repair_id.
 */
@TableName("ejc_xmwb_repair")
public class RepairEntity extends BaseEntity {

	/**
	 * Fixed at 1; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	//单据编码
	@TableField(value = "bill_code")
	private String billCode;
	//单据状态
	@TableField(value = "bill_state")
	private Integer billState;
	//维修状态：0维修前暂存，1维修前，2维修中，3维修后
	@TableField(value = "repair_status")
	private Integer repairStatus;
	//项目ID
	@TableField(value = "project_id")
	private Long projectId;
	//项目名称
	@TableField(value = "project_name")
	private String projectName;
	//项目部ID
	@TableField(value = "org_id")
	private Long orgId;
	//分子公司ID
	@TableField(value = "crop_id")
	private Long cropId;
	//分子公司名称
	@TableField(value = "crop_name")
	private String cropName;
	//分子公司源系统ID
	@TableField(value = "crop_source_id")
	private String cropSourceId;
	//合同名称
	@TableField(value = "contract_name")
	private String contractName;
	//供应商名称
	@TableField(value = "supplier_name")
	private String supplierName;
	//维修方案
	@TableField(value = "plan_body")
	private String planBody;
	//原始单据填报人
	@TableField(value = "create_name")
	private String createName;
	//是否回传NC
	@TableField(value = "settle_nc_flag")
	private Integer settleNcFlag;
	//是否产生改存
	@TableField(value = "total_redirect_flag")
	private Integer totalRedirectFlag;
	//发函：0未发函，1甲方发函，2发劳务方函
	@TableField(value = "belong")
	private Integer belong;

	/**
	 * Starts as an empty list, so an entity whose lines were never set still returns a list rather
	 * than null.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "repairInfoService", pidName = "repairId")
	private List<RepairInfoEntity> repairInfoEntities = new ArrayList<>();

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
	 * billState is independent of repairStatus; setting one never changes the other.
	 */
	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Integer getRepairStatus() {
		return repairStatus;
	}

	/**
	 * Stores any Integer as given; nothing here keeps it within the 0 to 3 range or the order of
	 * the stages.
	 */
	public void setRepairStatus(Integer repairStatus) {
		this.repairStatus = repairStatus;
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

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	/**
	 * cropId, cropName and cropSourceId are set separately; nothing here keeps them describing the
	 * same company.
	 */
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

	public void setSettleNcFlag(Integer settleNcFlag) {
		this.settleNcFlag = settleNcFlag;
	}

	public Integer getTotalRedirectFlag() {
		return totalRedirectFlag;
	}

	/**
	 * Set independently of the lines' own flags; nothing here derives it from them.
	 */
	public void setTotalRedirectFlag(Integer totalRedirectFlag) {
		this.totalRedirectFlag = totalRedirectFlag;
	}

	public Integer getBelong() {
		return belong;
	}

	/**
	 * Any Integer is accepted, although the field comment lists only 0, 1 and 2.
	 */
	public void setBelong(Integer belong) {
		this.belong = belong;
	}

	/**
	 * Returns the live list, so adding or removing lines through it changes this entity's children
	 * directly.
	 */
	public List<RepairInfoEntity> getRepairInfoEntities() {
		return repairInfoEntities;
	}

	/**
	 * Replaces the list reference itself; passing null drops the empty default, and later
	 * getRepairInfoEntities calls then return null.
	 */
	public void setRepairInfoEntities(List<RepairInfoEntity> repairInfoEntities) {
		this.repairInfoEntities = repairInfoEntities;
	}
}
