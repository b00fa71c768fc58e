/*
 * Holds one check's id, bill code, date and amount; GFReportVO keeps a list of these in orderList.
 */
package com.lorlalio.business.promaterial.report.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * A check of a supplier's contract (材料发货验收情况).
 */
@Data
public class GFDetailReportVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String billCode;
    private Date checkDate;
    private BigDecimal checkMny;
}
