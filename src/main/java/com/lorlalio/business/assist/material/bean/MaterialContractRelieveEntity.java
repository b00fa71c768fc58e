/*
 * Maps one ejc_assistmaterial_contract_relieve row that refers to a contract only by contractId,
 * carrying its own bill code, signature status, bill state and effective date.
 */
package com.lorlalio.business.assist.material.bean;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_contract_relieve")
public class MaterialContractRelieveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("contract_id")
    private Long contractId;

    /**
     * Only the day survives JSON serialization, written as yyyy-MM-dd in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("effective_date")
    private Date effectiveDate;

    @TableField("signature_status")
    private Integer signatureStatus;

    @TableField("bill_state")
    private Integer billState;
}
