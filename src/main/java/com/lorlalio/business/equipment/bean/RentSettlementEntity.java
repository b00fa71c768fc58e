/*
 * Stores one equipment rent settlement bill. The equipment contract API adds payment write-backs
 * to sumApplyMny and sumPayMny. The settlement API totals settlementTaxMny per project and
 * offsetMny per contract and organization.
 */
package com.lorlalio.business.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 设备租赁结算：租赁合同的结算金额、本次抵扣的预付款（offsetMny），付款申请与付款回写的累计金额
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_equipment_rent_settlement")
public class RentSettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long contractId;

    private Long projectId;

    private Long orgId;

    private Date settlementDate;

    private BigDecimal settlementMny;

    private BigDecimal settlementTaxMny;

    private BigDecimal offsetMny;

    /**
     * Changed only by adding deltas, so a negative amount lowers it and a repeated call adds its
     * amount again.
     */
    private BigDecimal sumApplyMny;

    private BigDecimal sumPayMny;
}
