package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a customer of the platform's customer archive.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CustomerVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String socialCreditCode;
    /** The customer's inside org; null for an outside customer. */
    private Long insideOrgId;
}
