package com.lorlalio.business.tax.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class InvoiceReceiveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal invoiceTaxMny;

    private Integer type;

    private String contractType;
}
