package com.lorlalio.business.targetcost.vo;

/**
 * 责任明细项
 */
public class DutyDetailItemVO {
}
