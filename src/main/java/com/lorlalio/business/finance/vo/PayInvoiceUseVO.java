/*
 * Usage count for an invoice; invoiceIds is one string beside the single invoiceId, with no format
 * enforced here.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class PayInvoiceUseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String invoiceIds;

    private Long invoiceId;

    private Integer useNum;
}
