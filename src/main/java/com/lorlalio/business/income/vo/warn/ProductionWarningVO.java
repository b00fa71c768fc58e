/*
 * Declares a serializable row type that has no fields beyond its serial version number.
 */
package com.lorlalio.business.income.vo.warn;

import java.io.Serializable;

/**
 * 产值预警统计的一行（其查询在本程序中无 SQL，也无调用者）
 */
public class ProductionWarningVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
