package com.lorlalio.business.targetcost.vo;

/**
 * 成本控制参数
 */
public class CostCtrlVO {
}
