package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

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
}
