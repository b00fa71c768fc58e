/*
 * Holds a settlement report detail whose only own field is orgId; everything else comes from
 * BaseVO.
 */
package com.lorlalio.business.pro.income.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 结算报审分项明细
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettleReportDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;
}
