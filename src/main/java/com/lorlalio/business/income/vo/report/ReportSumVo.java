package com.lorlalio.business.income.vo.report;

/**
 * A row of the report queries of ReportMapper that no job runs yet; it carries no field of its own.
 */
public class ReportSumVo {
}
