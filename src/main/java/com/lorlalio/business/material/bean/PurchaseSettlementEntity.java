/*
 * Mapped purchase settlement bill, which MaterialSettlementApi reads and writes.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 材料采购结算单：合同、项目与组织下的本次结算金额（含税），付款申请回写的已申请、已付金额，结算所抵扣的预付款
 */
@Data
@TableName("ejc_zypms_material_purchase_settlement")
public class PurchaseSettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Long contractId;

    private Long projectId;

    private Long orgId;

    private Date settlementDate;

    private BigDecimal currentSettlementAmountTax;

    /**
     * Grows by the amounts that MaterialSettlementApi adds; that class never sets it outright.
     */
    private BigDecimal currentApplyAmount;

    private BigDecimal currentPaidAmount;

    /**
     * Summed, with nulls skipped, over bills in state 1 or 3 by
     * getTotalOffsetAmountByContractIdAndOrgId.
     */
    private BigDecimal offsetAmount;
}
