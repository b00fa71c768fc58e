package com.lorlalio.foundation.support.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for an entry of the platform's custom archives (defdocs): one value of the archive
 * defCode; enabled 1 in use, 0 not.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DefdocDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String defCode;
    private String code;
    private String name;
    private Long parentId;
    private String innerCode;
    /** The entry's attribute code. */
    private String attrCode;
    private Integer enabled;
}
