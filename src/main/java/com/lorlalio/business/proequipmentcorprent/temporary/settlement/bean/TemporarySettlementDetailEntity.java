package com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean;

import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.baomidou.mybatisplus.annotation.TableName;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_temporary_settlement_detail: a temporary-use record settled by the settlement (sourceId), with its amount and the cost subject and WBS it is booked to.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_temporary_settlement_detail")
public class TemporarySettlementDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settlementId;

    private Long sourceId;

    private String equipmentName;

    private BigDecimal settlementMny;

    private BigDecimal settlementTaxMny;

    private Long subjectId;

    private String subjectCode;

    private String subjectName;

    private Long wbsId;

    private String wbsCode;

    private String wbsName;
}
