/*
 * Maps each archive type to an integer code, 1 to 6, read through getCode.
 */
package com.lorlalio.business.targetcost.enums;

/**
 * 档案枚举
 */
public enum DocTypeEnum {

	劳务分包档案(1), 专业分包档案(2), 物料档案(3), 设备档案(4), 成本科目(5), 管理费用档案(6);

	private Integer code;

	DocTypeEnum(Integer code) {
		this.code = code;
	}

	public Integer getCode() {
		return code;
	}
}
