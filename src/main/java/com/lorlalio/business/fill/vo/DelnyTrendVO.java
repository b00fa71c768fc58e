package com.lorlalio.business.fill.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 交付趋势: a day's difference value and light of an execution plan detail (execBid).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DelnyTrendVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long execId;
    private Long execBid;
    private String updateDate;
    private BigDecimal diffValue;
    private Integer corpLightType;
}
