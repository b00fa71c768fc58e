package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Contract: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract")
public class ContractEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("customer_employee_id")
    private Long customerEmployeeId;

    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField("contract_name")
    private String contractName;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("project_id")
    private Long projectId;

    @TableField("target_result_id")
    private String targetResultId;
}
