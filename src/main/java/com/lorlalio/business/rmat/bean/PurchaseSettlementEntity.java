package com.lorlalio.business.rmat.bean;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 设备采购结算: a settlement of an equipment purchase contract, its amounts and the prepayment it
 * offsets (sumPayMny paid so far, sumOffsetMny offset before it).
 */
@Data
@TableName("ejc_equipment_purchase_settlement")
public class PurchaseSettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long contractId;
    private Long orgId;
    private Long projectId;
    private Date settlementDate;
    private BigDecimal offsetMny;
    private BigDecimal settlementMny;
    private BigDecimal settlementTaxMny;
    private BigDecimal sumOffsetMny;
    private BigDecimal sumPayMny;

    private BigDecimal sumApplyMny;
}
