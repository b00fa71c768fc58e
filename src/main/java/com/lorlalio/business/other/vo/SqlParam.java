/*
 * Declares no fields beyond serialVersionUID, so every instance is empty.
 */
package com.lorlalio.business.other.vo;

import java.io.Serializable;

/**
 * 预警查询的一条条件（其他支出合同的预警查询；本程序中无调用者）
 */
public class SqlParam implements Serializable {

    private static final long serialVersionUID = 1L;
}
