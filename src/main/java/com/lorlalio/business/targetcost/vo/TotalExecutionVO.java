package com.lorlalio.business.targetcost.vo;

/**
 * 执行汇总
 */
public class TotalExecutionVO {
}
