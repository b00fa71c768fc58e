/*
 * Holds a contract's id, code, name, sign date and two amounts, with no BaseVO fields.
 */
package com.lorlalio.business.promaterial.pricelib.vo;

import java.util.Date;
import java.math.BigDecimal;
import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;

/**
 * A purchase contract's row for the material price library.
 */
@Data
public class PriceContractVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String contractCode;

    private String contractName;

    /**
     * Jackson writes signDate as yyyy-MM-dd in GMT+8, so the time is dropped. An instant at 17:00
     * UTC shows as the next day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date signDate;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;
}
