package com.lorlalio.foundation.share.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for an item of the platform's labour subcontract archive.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LabsubItemVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String trawlingCode;
    private Long categoryId;
}
