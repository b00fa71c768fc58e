package com.lorlalio.business.rmat.vo;

import java.io.Serializable;

/**
 * A row of the exit reports (IExitService.queryExitReport and the rent and purchase reports); only
 * the daily report, which stays in 144_rmat's folder, reads them.
 */
public class ExitReportVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
