package com.lorlalio.foundation.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a supplier as the platform's supplier centre hands it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    /** The supplier's own tenant on the platform. */
    private Long tenant;
}
