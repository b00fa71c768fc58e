package com.lorlalio.business.promaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * <p>
 * 实体类
 * </p>
 */
@Getter
@Setter
@TableName("pm_labor_insurance_detail")
public class PMLaborInsuranceDetailEntity extends BaseEntity {

    /**
     * Fixed serialization version. Change it only when old serialized forms should stop being
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Detail and plan keys are Strings here. The flow entity's pm-prefixed keys are Long, so these
     * map only onto its String detailId and planId.
     */
    @TableField("detail_id")
    private String detailId;
    @TableField("plan_id")
    private String planId;
    @TableField("labor_material_name")
    private String laborMaterialName;
    @TableField("labor_material_code")
    private String laborMaterialCode;
    @TableField("employee_code")
    private String employeeCode;
    /**
     * Quantity fields are Integer, not int, so a NULL column stays null. Unboxing one in
     * arithmetic throws NullPointerException, so check before summing.
     */
    @TableField("not_claimed_num")
    private Integer notClaimedNum;
    @TableField("start_date")
    private Date startDate;
    @TableField("end_date")
    private Date endDate;
    @TableField("charge_date")
    private Date chargeDate;

    /** pm_labor_insurance_detail 单位 */
    @TableField("unit")
    private String unit;
    /** pm_labor_insurance_detail 标准数量 */
    @TableField("standard_amount")
    private Integer standardAmount;
    /** pm_labor_insurance_detail 已使用数量 */
    @TableField("has_used_amount")
    private Integer hasUsedAmount;
    /** pm_labor_insurance_detail 回退数量 */
    @TableField("regress_amount")
    private Integer regressAmount;
    /** pm_labor_insurance_detail 新增数量 */
    @TableField("new_add_amount")
    private Integer newAddAmount;
    /** pm_labor_insurance_detail 剩余数量 */
    @TableField("remain_amount")
    private Integer remainAmount;
    /** pm_labor_insurance_detail 实际使用数量 */
    @TableField("fact_used_amount")
    private Integer factUsedAmount;
    /** pm_labor_insurance_detail 实际回退数量 */
    @TableField("fact_regress_amount")
    private Integer factRegressAmount;
    /** pm_labor_insurance_detail 是否特殊数据 */
    @TableField("is_special")
    private Integer isSpecial;
    /** pm_labor_insurance_detail 审批时间 */
    @TableField("approve_time")
    private Date approveTime;

    /** pm_labor_insurance_detail 合同用工数量 */
    @TableField("eiis_fact_used_amount")
    private Integer eiisFactUsedAmount;
    /** pm_labor_insurance_detail 合同退工数量 */
    @TableField("eiis_fact_regress_amount")
    private Integer eiisFactRegressAmount;

}
