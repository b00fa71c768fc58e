package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A status move of a material supplier change bill: the bill's new status on the suppliers' side and the flow
 * type recorded for it (the status when none is given).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String sourceType;

    private String status;

    private String flowType;
}
