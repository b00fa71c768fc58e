/*
 * Carries an application's fields to callers and adds busiType and billStateName, which
 * ExpertApplyEntity does not map.
 */
package com.lorlalio.business.proexpert.expertApply.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家申请 as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExpertApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String busiType;
    private Integer billState;
    private String billStateName;
    private String idNum;
    private String code;
}
