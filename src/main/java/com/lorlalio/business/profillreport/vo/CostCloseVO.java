/*
 * A plain transfer object on BaseVO with Lombok accessors, and equals that includes the base
 * fields.
 */
package com.lorlalio.business.profillreport.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 成本关闭 as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CostCloseVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private Long projectId;
    private String projectName;
    /**
     * Nothing in this class derives it from billState, so it stays null unless whoever builds the
     * VO sets it.
     */
    private String billStateName;
}
