/*
 * Holds a label list beside four BigDecimal lists: cost, baseValue, outputValue and payment.
 * Nothing here checks that the lists have the same length.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class ReportAppVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private List<BigDecimal> cost;

    private List<String> label;

    private List<BigDecimal> baseValue;

    private List<BigDecimal> outputValue;

    private List<BigDecimal> payment;
}
