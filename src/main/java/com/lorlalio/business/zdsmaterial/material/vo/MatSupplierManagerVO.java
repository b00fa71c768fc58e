/*
 * Lombok data class linking a material category id to a manager's id and name; equals and hashCode
 * also cover BaseVO's fields.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A material category's supplier auditor.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierManagerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long categoryId;

    private Long managerId;

    private String managerName;
}
