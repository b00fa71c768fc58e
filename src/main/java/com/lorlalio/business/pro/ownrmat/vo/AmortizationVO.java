package com.lorlalio.business.pro.ownrmat.vo;

import java.math.BigDecimal;

import lombok.Data;

import java.io.Serializable;

@Data
public class AmortizationVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal residualValueRate;

    private String usePeriod;
}
