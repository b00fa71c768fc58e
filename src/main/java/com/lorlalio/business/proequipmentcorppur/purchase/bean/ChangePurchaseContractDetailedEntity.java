package com.lorlalio.business.proequipmentcorppur.purchase.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_purchase_contract_change_detailed, one equipment line of a
 * purchase contract change; source_id is the plan or apply line it was taken from.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_purchase_contract_change_detailed")
public class ChangePurchaseContractDetailedEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_id")
    private Long changeId;

    @TableField("source_id")
    private Long sourceId;
}
