/*
 * Maps one row of ejc_promaterial_contract_relieve.
 * PromaterialPromaterialContractRelieveServiceImpl.save copies a VO into it, requires contract_id,
 * fills bill_code on a new row and then writes it.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Relieve bill of a steel material contract: the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_contract_relieve")
public class PromaterialContractRelieveEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Required by save, which throws a BusinessException when this is null and another when no
     * contract has this id.
     */
    @TableField("contract_id")
    private Long contractId;

    /**
     * Set by save only while id is null or 0; an existing row keeps the code it brings in.
     */
    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    @TableField("draft_type")
    private Integer draftType;

    @TableField("signature_status")
    private String signatureStatus;

    @TableField("performance_status")
    private String performanceStatus;

    @TableField("org_id")
    private Long orgId;

    @TableField("project_id")
    private Long projectId;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    @TableField("effective_date")
    private Date effectiveDate;
}
