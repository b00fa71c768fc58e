/*
 * getOtherContract fills num, mny and settleMny from IFNULL-guarded aggregates, so they are 0
 * rather than null, and leaves finishMonth null.
 */
package com.lorlalio.business.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 项目的其他支出合同汇总：合同数、合同含税金额、结算含税金额；按月查询时一月一行（finishMonth，yyyy-MM）
 */
@Data
public class OtherProjectReportVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer num;

    private BigDecimal mny;

    private BigDecimal settleMny;

    private String finishMonth;
}
