/*
 * Detail row linked by materialacceptanceId, carrying invoice, distribution, received and
 * uncollected amounts as BigDecimal and a receivables date.
 */
package com.lorlalio.business.purchasingmanagement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class SupplierinvoicedetialVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long materialacceptanceId;

    private BigDecimal receivedMoney;

    private BigDecimal otherReceivedMoney;

    private BigDecimal uncollectedMoney;

    private String billCode;

    private Date receivablesDate;

    private BigDecimal invoiceMoney;

    private BigDecimal distributionMoney;

    /**
     * Kept as a Long beside materialacceptanceId; the two ids are independent fields.
     */
    private Long mid;
}
