/*
 * Maps one 备用金 apply row: who applied, for which project and org, and the running money totals
 * kept as separate columns, namely applied, paid so far, deducted, returned and still returnable,
 * with pay and return status codes. Every column is named explicitly with @TableField, and
 * equals/hashCode include BaseEntity's fields.
 */
package com.lorlalio.business.profinance.imprest.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 备用金（借款）申请
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_profinance_imprest_apply")
public class ImprestApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("org_id")
    private Long orgId;

    @TableField("parent_org_name")
    private String parentOrgName;

    @TableField("employee_name")
    private String employeeName;

    @TableField("memo")
    private String memo;

    /** 申请金额 */
    @TableField("apply_mny")
    private BigDecimal applyMny;

    /** 累计支付金额 */
    @TableField("pay_mny")
    private BigDecimal payMny;

    @TableField("pay_status")
    private Integer payStatus;

    @TableField("pay_time")
    private Date payTime;

    /** 已抵扣金额 */
    @TableField("deduct_mny")
    private BigDecimal deductMny;

    /** 已退还金额 */
    @TableField("back_mny")
    private BigDecimal backMny;

    /** 剩余可归还金额 */
    @TableField("surplus_mny")
    private BigDecimal surplusMny;

    /**
     * Integer code only, like payStatus; the text form lives in ImprestApplyVO.backStatusStr and
     * is not derived here.
     */
    @TableField("back_status")
    private Integer backStatus;
}
