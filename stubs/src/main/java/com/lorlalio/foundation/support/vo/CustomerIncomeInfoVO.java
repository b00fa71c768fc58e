package com.lorlalio.foundation.support.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Stand-in for the platform's customer income figures: the customer a contract register approval updates.
 */
@Data
public class CustomerIncomeInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long customerId;

    /** the customer's submitted and approved income contracts: their number */
    private Integer incomeContractNum;

    /** and their tax-inclusive total */
    private BigDecimal incomeContractTaxMny;
}
