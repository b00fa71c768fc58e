/*
 * Maps a contract relieve bill to ejc_outequipmentcorp_rent_contract_relieve via MyBatis-Plus. It
 * is linked to its contract by contract_id and carries its draft type, signature state, bill state
 * and org.
 */
package com.lorlalio.business.proequipmentcorpout.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_contract_relieve, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_contract_relieve")
public class OutRentContractRelieveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("contract_id")
    private Long contractId;

    /**
     * An Integer here, whereas the contract entity keeps draft_type as a String.
     */
    @TableField("draft_type")
    private Integer draftType;

    @TableField("signature_state")
    private String signatureState;

    @TableField("bill_state")
    private Integer billState;

    @TableField("org_id")
    private Long orgId;
}
