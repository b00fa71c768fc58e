package com.lorlalio.business.material.controller;

import java.io.Serializable;

/**
 * A condition of the material settlements' pay warning query (PurchaseSettlementMapper.querySettlePayWarn; no caller in
 * the program).
 */
public class SqlParam implements Serializable {
    private static final long serialVersionUID = 1L;
}
