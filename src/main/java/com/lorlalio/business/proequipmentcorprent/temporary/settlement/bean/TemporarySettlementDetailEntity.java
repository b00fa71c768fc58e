package com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_temporary_settlement_detail, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_temporary_settlement_detail")
public class TemporarySettlementDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
