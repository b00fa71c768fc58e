package com.lorlalio.business.pro.income.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * The history of a settlement report.
 */
@Data
public class SettleReportHistoryVO implements Serializable {
    private static final long serialVersionUID = 1L;
}
