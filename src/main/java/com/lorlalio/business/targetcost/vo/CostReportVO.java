package com.lorlalio.business.targetcost.vo;

/**
 * 成本汇报行
 */
public class CostReportVO {
}
