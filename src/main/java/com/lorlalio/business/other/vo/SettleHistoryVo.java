/*
 * Adds no fields, so any data it carries comes from BaseVO.
 */
package com.lorlalio.business.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 其他支出结算的历史（IOtherSettleService.querySettleHistory 的结果；本程序中无调用者）
 */
public class SettleHistoryVo extends BaseVO {

    private static final long serialVersionUID = 1L;
}
