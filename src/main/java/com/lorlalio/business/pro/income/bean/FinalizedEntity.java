/*
 * Maps one row of ejc_income_finalized to a Lombok data bean for MyBatis-Plus. It records the
 * contract and project, a bill code and state, a finalStage string, and the finalized amount with
 * and without tax together with its date.
 */
package com.lorlalio.business.pro.income.bean;

import java.util.Date;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 定案: the finalized settlement of a contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_income_finalized")
public class FinalizedEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField("final_stage")
    private String finalStage;
    @TableField("contract_id")
    private Long contractId;
    @TableField("project_id")
    private Long projectId;
    @TableField("bill_code")
    private String billCode;
    @TableField("bill_state")
    private Integer billState;
    @TableField("finalized_tax_mny")
    private BigDecimal finalizedTaxMny;
    @TableField("finalized_mny")
    private BigDecimal finalizedMny;
    /**
     * A mutable java.util.Date that the Lombok getter returns by reference.
     */
    @TableField("finalized_date")
    private Date finalizedDate;
}
