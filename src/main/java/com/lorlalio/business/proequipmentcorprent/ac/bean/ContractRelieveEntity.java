/*
 * Binds signature_state and contract_id by explicit @TableField names, so renaming either Java
 * field keeps the column binding. id and the other common fields come from BaseEntity.
 */
package com.lorlalio.business.proequipmentcorprent.ac.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_ac_contract_relieve, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_ac_contract_relieve")
public class ContractRelieveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("signature_state")
    private String signatureState;

    @TableField("contract_id")
    private Long contractId;
}
