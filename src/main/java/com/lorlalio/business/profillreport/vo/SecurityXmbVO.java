/*
 * A plain transfer object on BaseVO with Lombok accessors, and equals and hashCode that include
 * the base fields.
 */
package com.lorlalio.business.profillreport.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 安全项目部填报 as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SecurityXmbVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private Long parentOrgId;
    private String parentOrgName;
}
