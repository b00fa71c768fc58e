/*
 * BankFlowVO stores the name() of one of these constants as a flow's sourceType string.
 */
package com.lorlalio.business.bank.consts;

/**
 * 银行流水的来源单据
 */
public enum BankFlowSourceType {

    投标保证金支付,
    对下保证金收取,
    对下保证金退还,
    押金退还,
    付款退还,
    余额调增,
    余额调减
}
