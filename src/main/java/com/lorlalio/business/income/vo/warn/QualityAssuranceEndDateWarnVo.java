package com.lorlalio.business.income.vo.warn;

import lombok.Data;

/**
 * 质保到期预警（没有调用方读取其字段）
 */
@Data
public class QualityAssuranceEndDateWarnVo {
}
