package com.lorlalio.business.promaterial.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * A material category of the operations portal's category analysis: its suppliers (num) and those new this month (monthNum).
 */
@Data
public class MaterialTypeReportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long materialTypeId;
    private String materialTypeName;
    private String innerCode;
    private BigDecimal num;
    private BigDecimal monthNum;
}
