package com.lorlalio.business.income.vo.report;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class IncomeReportMnyVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal batchAmount;

    private BigDecimal contractAmount;

    private BigDecimal visaAmount;

    private BigDecimal contractQuantity;

    private BigDecimal visasNumber;

    private BigDecimal outputAmount;
}
