package com.lorlalio.business.scheme.vo;

import java.io.Serializable;

/**
 * a row of the scheme plan export (SchemePlanMapper.queryExportDetail; no caller in the program).
 */
public class SchemePlanReportVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
