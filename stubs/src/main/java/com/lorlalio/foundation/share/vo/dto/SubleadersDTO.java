package com.lorlalio.foundation.share.vo.dto;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a sub-contract leader of the platform's supplier archive: the person who leads a
 * supplier's crew.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubleadersDTO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String name;
    private String phone;
    private String idCard;
    private Long supplierId;
    private String supplierName;
}
