package com.lorlalio.business.targetcost.vo;

/**
 * 执行明细
 */
public class DetailExecutionVO {
}
