/*
 * Maps a contract change bill to ejc_outequipmentcorp_rent_contract_change via MyBatis-Plus. It
 * links to its contract by contract_id and holds two file ids, one for the contract file and one
 * for the change file.
 */
package com.lorlalio.business.proequipmentcorpout.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_outequipmentcorp_rent_contract_change, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_outequipmentcorp_rent_contract_change")
public class OutRentContractChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("contract_id")
    private Long contractId;

    @TableField("contract_file_id")
    private Long contractFileId;

    @TableField("change_file_id")
    private Long changeFileId;

    /**
     * Held as a String, unlike the Integer bill state below, so its codes compare as text.
     */
    @TableField("signature_state")
    private String signatureState;

    @TableField("bill_state")
    private Integer billState;
}
