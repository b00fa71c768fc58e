/*
 * Serializable contract row with amounts without and with tax.
 */
package com.lorlalio.business.pro.pricelib.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 价格库采集的合同：合同的编码、名称、签订日期与含税金额
 */
@Data
public class PriceContractVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String contractCode;

    private String contractName;

    /**
     * Jackson writes and reads this as yyyy-MM-dd in GMT+8, dropping the time and using the GMT+8
     * calendar day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date signDate;

    private BigDecimal contractMny;

    private BigDecimal contractTaxMny;
}
