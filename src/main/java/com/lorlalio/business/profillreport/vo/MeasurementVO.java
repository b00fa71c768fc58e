/*
 * A plain transfer object on BaseVO with Lombok accessors, and equals and hashCode that include
 * the inherited base fields.
 */
package com.lorlalio.business.profillreport.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 测量 as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MeasurementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
}
