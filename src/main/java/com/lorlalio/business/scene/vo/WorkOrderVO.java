/*
 * Transfer object with Lombok-generated accessors; equals and hashCode also compare the BaseVO
 * fields.
 */
package com.lorlalio.business.scene.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A work order: its code, manager and applicant.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkOrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;
    private String code;
    private String manageName;
    private String applyName;
}
