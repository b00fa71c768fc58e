/*
 * Maps one row of ejc_income_out_put to a Lombok data bean for MyBatis-Plus, with the org,
 * project, bill code and state, the period end date and four BigDecimal amounts.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产值审批: the output of a project for a period, its contract amount split into civil,
 * mechatronic and other work.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_out_put")
public class OutPutEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    /**
     * contractSumMny is its own column beside civilMny, mechatronicMny and otherMny; this bean
     * does not check that the three parts add up to it.
     */
    @TableField("contract_sum_mny")
    private BigDecimal contractSumMny;

    @TableField("civil_mny")
    private BigDecimal civilMny;

    @TableField("mechatronic_mny")
    private BigDecimal mechatronicMny;

    @TableField("other_mny")
    private BigDecimal otherMny;

    @TableField("current_end_time")
    private Date currentEndTime;
}
