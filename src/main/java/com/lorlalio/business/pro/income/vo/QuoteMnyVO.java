package com.lorlalio.business.pro.income.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * The replied amounts of a project's quotes: all of them and those of a period.
 */
@Data
public class QuoteMnyVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal allMny;

    private BigDecimal seasonMny;
}
