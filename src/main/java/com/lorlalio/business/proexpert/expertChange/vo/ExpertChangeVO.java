/*
 * Carries a change's expertId, billState and code to callers. Unlike ExpertChangeEntity, it has no
 * itemList.
 */
package com.lorlalio.business.proexpert.expertChange.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家变更 as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExpertChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private Long expertId;
    private Integer billState;
    private String code;
}
