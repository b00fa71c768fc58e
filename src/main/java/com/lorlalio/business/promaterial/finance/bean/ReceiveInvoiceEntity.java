/*
 * Maps one row of ejc_promaterial_receive_invoice, recording how much of an issued invoice's taxed
 * amount a receipt (receiveId) draws on.
 */
package com.lorlalio.business.promaterial.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An issued invoice that a receipt draws on.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_receive_invoice")
public class ReceiveInvoiceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long invoiceId;
    private BigDecimal currentInvoiceTaxMny;
    private Long receiveId;
}
