package com.lorlalio.business.op.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * A row of an apply bill pushed to the OP service: the goods going out and why.
 */
@Data
public class ApplyDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String spec;
    private String unit;
    private BigDecimal num;
    private String reason;
}
