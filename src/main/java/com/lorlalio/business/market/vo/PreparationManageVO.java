/*
 * Carries a preparation record's code, names, org and pub unit; Lombok's @Data generates
 * accessors, and its equals and hashCode cover this class's fields only.
 */
package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 营销筹备管理
 */
@Data
public class PreparationManageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private String shortName;

    private Long orgId;

    private String orgName;

    private Long pubUnit;

    private String pubUnitName;
}
