package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a supplier of the platform's supplier archive.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String socialCreditCode;
    /** the supplier's id in the suppliers' own system */
    private String sourceId;

    private String gradeName;
}
