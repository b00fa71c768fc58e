package com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean;

import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_temporary_settlement, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_temporary_settlement")
public class TemporarySettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Integer settlementType;

    private Integer billPushFlag;

    private Integer signStatus;

    private Long supplierId;

    private Date settlementDate;

    private Integer signatureStatus;

    private Integer billState;

    private String relationFlag;
}
