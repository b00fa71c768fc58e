/*
 * Serializable Lombok holder for one entry line, with string ids and with price, rate and quantity
 * as BigDecimal values.
 */
package com.lorlalio.business.sub.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class NeedPayOrderEntryDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String entryID;

    private BigDecimal taxPrice;

    private BigDecimal taxRate;

    private String xgmxId;

    private BigDecimal qty;
}
