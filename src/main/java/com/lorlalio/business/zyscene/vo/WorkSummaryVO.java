/*
 * Carries a work summary with Lombok accessors; its fields match WorkSummaryEntity's, plus
 * workTypeName and billStateName, which have no counterpart in the entity and so no table column.
 */
package com.lorlalio.business.zyscene.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 工作总结（周报、月报、日报）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkSummaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /** 单据编码 */
    private String billCode;

    /** 单据状态 */
    private Integer billState;

    /** 组织 */
    private Long orgId;

    /** 项目名称 */
    private String projectName;

    /** 类型：1 周报，2 月报，3 日报 */
    private Integer workType;

    /** 工作内容 */
    private String workContent;

    /** 填报人 */
    private String createUserName;

    /** 照片数 */
    private Integer photoNum;

    /** 类型名称 */
    private String workTypeName;

    /** 单据状态名称 */
    private String billStateName;
}
