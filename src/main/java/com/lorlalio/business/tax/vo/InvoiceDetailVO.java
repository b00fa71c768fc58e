/*
 * A view object with the same fields as InvoiceDetailEntity; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.lorlalio.business.tax.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 发票明细
 */
@Data
public class InvoiceDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long receiveId;

    private String invoiceCode;

    private String invoiceNumber;

    /**
     * Uses the same yyyy-MM-dd, GMT+8 JSON format as the entity's invoiceDate, so values keep
     * their shape when passed between the two.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date invoiceDate;

    private BigDecimal invoiceMny;

    private BigDecimal taxRate;

    private BigDecimal taxMny;

    private BigDecimal invoiceTaxMny;

    private String memo;
}
