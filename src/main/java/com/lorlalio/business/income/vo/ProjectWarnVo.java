package com.lorlalio.business.income.vo;

import lombok.Data;

/**
 * 逾期预警的项目（没有调用方读取其字段）
 */
@Data
public class ProjectWarnVo {
}
