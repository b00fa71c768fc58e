/*
 * Declares a serializable row type that has no fields beyond its serial version number.
 */
package com.lorlalio.business.income.vo;

import java.io.Serializable;

/**
 * 成本预警汇总的一行（其查询在本程序中无 SQL，也无调用者）
 */
public class CostWarningVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
