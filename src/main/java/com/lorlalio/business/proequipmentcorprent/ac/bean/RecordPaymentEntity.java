/*
 * A payment stage as it stood in a snapshot, linked by recordId. srcTableId keeps its
 * contract-side id, because approval can delete and reinsert the contract's stages with new ids.
 */
package com.lorlalio.business.proequipmentcorprent.ac.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_ac_record_payment")
public class RecordPaymentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long recordId;

    private Long srcTableId;

    private BigDecimal paymentScale;
}
