package com.lorlalio.business.qdsz.nc.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * A line of an NC receivable bill: its project, the amount without tax and the total.
 */
@Data
public class ArBillDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pk_project;
    private BigDecimal notaxmny;
    private BigDecimal totalmny;
}
