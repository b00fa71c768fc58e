package com.lorlalio.foundation.support.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the platform's customer income figures: the customer a contract register approval updates.
 */
@Data
public class CustomerIncomeInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long customerId;
}
