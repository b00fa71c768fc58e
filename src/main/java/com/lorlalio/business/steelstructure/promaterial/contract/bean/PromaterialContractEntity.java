package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Steel material (consumables or concrete) contract: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract")
public class PromaterialContractEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("contract_name")
    private String contractName;

    @TableField("contract_type")
    private Integer contractType;

    @TableField("performance_status")
    private String performanceStatus;

    @TableField("purchase_type")
    private String purchaseType;

    @TableField("target_result_id")
    private String targetResultId;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;
    @TableField("contract_tax_mny")
    private BigDecimal contractTaxMny;

    @TableField(exist = false)
    @SubEntity(serviceName = "promaterialContractDetailService", pidName = "contractId")
    private List<PromaterialContractDetailEntity> contractDetailList = new ArrayList<>();

    @TableField("supplement_flag")
    private Integer supplementFlag;

    @TableField("main_contract_id")
    private Long mainContractId;

    @TableField("main_contract_name")
    private String mainContractName;

    @TableField("main_contract_code")
    private String mainContractCode;

    @TableField("customer_id")
    private Long customerId;

    @TableField("customer_name")
    private String customerName;

    @TableField("sign_date")
    private Date signDate;

    @TableField("tax_rate")
    private BigDecimal taxRate;
}
