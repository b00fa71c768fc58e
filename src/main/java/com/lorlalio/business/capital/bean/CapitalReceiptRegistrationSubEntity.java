/*
 * Maps one contributor row of a capital receipt registration: who contributes, of which type, how
 * much, and any remark.
 */
package com.lorlalio.business.capital.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 资本金收款登记明细：出资方、出资方类型、实缴金额，pid 为登记单的 id。
 */
@Data
@TableName("ejc_capital_receipt_registration_sub")
public class CapitalReceiptRegistrationSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String code;

    private Long orgId;

    private String financingPartyName;

    /**
     * The contributor type is free text, not a numeric code.
     */
    private String financingPartySide;

    private BigDecimal applyMoney;

    private String remarks;
}
