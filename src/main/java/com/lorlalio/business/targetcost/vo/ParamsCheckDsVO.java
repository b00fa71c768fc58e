package com.lorlalio.business.targetcost.vo;

/**
 * 控制指标源数据
 */
public class ParamsCheckDsVO {
}
