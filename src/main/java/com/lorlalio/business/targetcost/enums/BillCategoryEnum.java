/*
 * Maps each bill category to a fixed integer code, 1 to 5, read through getCode.
 */
package com.lorlalio.business.targetcost.enums;

/**
 * 单据类别枚举
 */
public enum BillCategoryEnum {

	计划(1), 合同(2), 入库(3), 其他(4),结算(5);

	private Integer code;

	BillCategoryEnum(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
