package com.lorlalio.business.tax.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class InvoiceReceiveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal invoiceTaxMny;

    private Integer type;

    private String contractType;

    /** Filled by the invoice recognition (InvoiceDetailController.queryInvoice). */
    private String invoiceNumber;

    private Date invoiceDate;

    private BigDecimal invoiceMny;

    private BigDecimal taxMny;

    private Long invoiceType;

    private String invoiceTypeName;

    /** 1: an electronic invoice read by recognition */
    private String isDz;

    /** the attachment the invoice was read from */
    private String fjxx;

    private String mxCustomerName;

    private String mxCustomerCreditCode;

    private String mxSupplierName;

    private String mxSupplierCreditCode;

    /** 1: entered by invoice recognition */
    private Integer inputMethod;

    private String errorMessage;
}
