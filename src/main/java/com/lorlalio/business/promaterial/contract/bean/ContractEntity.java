/*
 * Maps ejc_promaterial_contract, with header columns for amounts, party, project, type and main
 * contract links. Each field is tied to its column by an explicit @TableField name. Its detail
 * rows are not a column; they are named through @SubEntity, so SQL for this table never touches
 * them.
 */
package com.lorlalio.business.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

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

    /**
     * Taxed and untaxed contract amounts are separate columns; nothing here derives one from the
     * other.
     */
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

    @TableField("contract_mny")
    private BigDecimal contractMny;

    @TableField("contract_property_code")
    private String contractPropertyCode;

    @TableField("contract_property_name")
    private String contractPropertyName;

    @TableField("contract_type")
    private Integer contractType;

    @TableField("purchase_type")
    private String purchaseType;

    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("main_contract_id")
    private Long mainContractId;

    @TableField("main_contract_code")
    private String mainContractCode;

    @TableField("main_contract_name")
    private String mainContractName;

    @TableField("customer_id")
    private Long customerId;

    @TableField("customer_name")
    private String customerName;

    @TableField("sign_date")
    private Date signDate;

    @TableField("performance_status")
    private String performanceStatus;

    @TableField(exist = false)
    @SubEntity(serviceName = "contractDetailService", pidName = "contractId")
    private List<ContractDetailEntity> contractDetailList;
}
