/*
 * getMaterialContract fills num, mny and settleMny and leaves finishMonth null.
 * getMonthMaterialMny returns a list of these straight from its mapper.
 */
package com.lorlalio.business.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 项目的物资采购合同汇总：合同数、合同金额、结算金额；按月查询时一月一行（finishMonth，yyyy-MM）
 */
@Data
public class MaterialReportVo extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer num;

    private BigDecimal mny;

    private BigDecimal settleMny;

    private String finishMonth;
}
