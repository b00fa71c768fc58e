/*
 * Links one invoiceId, with its invoiceVersion and currentInvoiceTaxMny, to a receiveId; ReceiveVO
 * keeps a list of these in invoiceVOList.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ReceiveInvoiceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long receiveId;

    private Long invoiceId;

    private BigDecimal currentInvoiceTaxMny;

    private Integer invoiceVersion;
}
