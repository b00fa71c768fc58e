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
}
