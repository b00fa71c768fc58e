/*
 * Serializable Lombok data holder that pairs a contract id and a bill id with a settle amount.
 * Accessors, equals and hashCode come from @Data.
 */
package com.lorlalio.business.sub.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class LaborSettleChangePurchaseOrderDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private Long billId;

    private BigDecimal settleTaxMny;
}
