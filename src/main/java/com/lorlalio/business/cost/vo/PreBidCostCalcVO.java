/*
 * Carries a 投标前成本测算 bill: its code and state, the project name, pubUnitName, contractUnitName and
 * the id of the establishing organisation.
 */
package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 投标前成本测算
 */
@Data
public class PreBidCostCalcVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String projectName;

    private String pubUnitName;

    private String contractUnitName;

    private Long establishmentOrgId;
}
