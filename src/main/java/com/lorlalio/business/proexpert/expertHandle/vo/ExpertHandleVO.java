/*
 * Carries a handling's fields to callers. It matches ExpertHandleEntity field for field and adds
 * billStateName.
 */
package com.lorlalio.business.proexpert.expertHandle.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家处理 as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExpertHandleVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private String busiType;
    private Integer billState;
    /**
     * billStateName is text that sits beside the numeric billState. Nothing here derives one from
     * the other.
     */
    private String billStateName;
    private String billCode;
    private Long handleReason;
    private String handleReasonName;
    private String handleType;
    private String handleDesc;
    private Long expertId;
    private String expertName;
    private String idNum;
    private String expertSource;
    private String expertCode;
    private String mobilePhone;
    private String sex;
    private String idType;
}
