package com.lorlalio.business.promaterial.settlement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A settlement of a material contract.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_settlement")
public class SettlementEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private BigDecimal settlementTaxMny;
    private BigDecimal currentApplyAmount;
    private BigDecimal remainCanApplyAmount;
    private String billCode;
    private Long contractId;
}
