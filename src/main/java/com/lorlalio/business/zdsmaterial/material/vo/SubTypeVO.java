package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A subcontract type as other services read it (zdsmaterial's erp SubTypeEntity).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubTypeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String sourceId;
    private Long parentId;
    private String code;
    private String name;
    private String longCode;
}
