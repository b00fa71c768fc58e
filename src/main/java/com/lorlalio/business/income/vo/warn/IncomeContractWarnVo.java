package com.lorlalio.business.income.vo.warn;

import lombok.Data;

/**
 * 收入合同金额预警（没有调用方读取其字段）
 */
@Data
public class IncomeContractWarnVo {
}
