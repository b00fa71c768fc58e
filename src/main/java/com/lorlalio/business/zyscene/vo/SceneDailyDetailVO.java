/*
 * Carries a daily check detail with Lombok accessors; its fields match SceneDailyDetailEntity's,
 * and equality includes BaseVO's fields.
 */
package com.lorlalio.business.zyscene.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 日常检查子表
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SceneDailyDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 组织 */
    private Long orgId;

    private Long pid;

    private String checkItem;
}
