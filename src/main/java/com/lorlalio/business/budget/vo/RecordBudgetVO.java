/*
 * Carries one responsibility budget header together with its child rows: project, organization and
 * preparer references, the revenue, risk-deposit, fee and profit amounts with their ratios, and
 * five child lists (cost, material, manual-cost summary rows as loose JSON objects, manual-cost
 * config, manufacturing cost). Lombok's @Data generates the plain accessors, while the project,
 * organization and preparer ids have hand-written accessors so the framework's refer annotations
 * can sit on them. Each ratio and its amount are separate fields, and nothing here computes one
 * from the other, so callers must keep them consistent.
 */
package com.lorlalio.business.budget.vo;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 责任预算主表VO
 *
 */
@Data
public class RecordBudgetVO extends BaseVO {

	/**
	 * Java serialization compares this id when reading an object back, so a fixed value keeps that
	 * check passing after fields are added, where a computed default would change.
	 */
	private static final long serialVersionUID = 1L;
    /**
     * Has no hand-written accessor, so Lombok supplies getBillState and setBillState; the same
     * holds for every field below that lacks its own method.
     */
    private Integer billState;
    /** 责任预算ID */
    private Long budgetId;
    /**
     *历史（审核后）编码
     */
    private String historyCode;
    /** 单据编号 */
    private String billCode;
    /** 项目ID */
    private Long projectId;
    /**
     * 项目名称
     */
    private String projectName;
    /**
     * 项目编码
     */
    private String projectCode;
    /**
     * 计划总工时
     */
    private BigDecimal budgetTotalHours;
    /**组织机构id**/
    private Long orgId;
    /**组织机构名称**/
    private String orgName;
    /**
     * 项目部门ID
     */
    private Long projectDepartmentId;
    /** 编制人ID */
    private Long establishUserId;
    /**编制人名称**/
    private String establishUserName;
    /** 编制日期 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date establishDate;
    /**
     * 预算金额
     */
    private BigDecimal budgetAmount;
    /** 备注 */
    private String remarks;
    /**
     * 标准工时ID
     */
    private Long standardHourId;
    /**修改原因**/
    private String changeReason;

    /**
     * 项目收入金额
     */
    private BigDecimal projectRevenue;

    /**
     * 最低保证金额
     */
    private BigDecimal minGuaranteeAmount;
    /**
     * 物资风险抵押比例
     */
    private BigDecimal materialRiskRatio;
    /**
     * 物资风险抵押金额
     */
    private BigDecimal materialRiskAmount;
    /**
     * 劳务风险抵押比例
     */
    private BigDecimal laborRiskRatio;
    /**
     * 劳务风险抵押金额
     */
    private BigDecimal laborRiskAmount;
    /**
     * 质保金比例
     */
    private BigDecimal qualityGuaranteeRatio;
    /**
     * 质保金金额
     */
    private BigDecimal qualityGuaranteeAmount;
    /**
     * 集团管理费比例
     */
    private BigDecimal groupManagementFeeRatio;
    /**
     * 集团管理费金额
     */
    private BigDecimal groupManagementFeeAmount;
    /**
     * 项目备用金比例
     */
    private BigDecimal projectReserveFundRatio;
    /**
     * 项目备用金
     */
    private BigDecimal projectReserveFund;
    /**
     * 成本总额（合计）
     */
    private BigDecimal costTotalAmount;
    /**
     * 预估利润
     */
    private BigDecimal estimatedProfit;
    /**
     * 预估利润率
     */
    private BigDecimal estimatedProfitRatio;
    /**
     * 销售利润
     */
    private BigDecimal salesProfit;
    /**
     * 责任预算成本明细信息
     */
    private List<RecordBudgetCostVO> recordBudgetCostList = new ArrayList<RecordBudgetCostVO>();
    /**
     * 责任预算材料信息
     */
    private List<RecordBudgetMaterialVO> recordBudgetMaterialList = new ArrayList<RecordBudgetMaterialVO>();
    /**
     * 人工成本暂估汇总计算表
     */
    private List<JSONObject> recordBudgetManualList = new ArrayList<JSONObject>();
    /**
     * 人工费用配置表
     */
    private List<RecordBudgetManualConfigVO> configList = new ArrayList<>();

    /**
     * 制造费用列表
     */
    private List<RecordBudgetManufactureCostVO> recordBudgetManufactureCostList = new ArrayList<>();

    /**
     * Lombok does not generate a getter that already exists, so this hand-written one takes its
     * place and carries the annotation; the referCode ties projectId to the tcx-project reference,
     * and the organization and preparer ids below follow the same pattern with their own codes.
     */
    @ReferSerialTransfer(referCode = "tcx-project")
    public Long getProjectId() {
        return projectId;
    }

    /**
     * The deserialize annotation takes no code, so only the paired getter names which reference
     * this id belongs to.
     */
    @ReferDeserialTransfer
    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @ReferSerialTransfer(referCode = "idm-org")
    public Long getOrgId() {
        return orgId;
    }

    @ReferDeserialTransfer
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @ReferSerialTransfer(referCode = "idm-employee")
    public Long getEstablishUserId() {
        return establishUserId;
    }

    @ReferDeserialTransfer
    public void setEstablishUserId(Long establishUserId) {
        this.establishUserId = establishUserId;
    }

}
