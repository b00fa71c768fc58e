/*
 * Holds a fee package tied to a project and a business contract, each given by id, name, code and
 * sid, with its inventory, charge-type and system classifications. Lombok generates the accessors,
 * and equality includes BaseVO's fields.
 */
package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An ERP fee package as callers read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FeePackageVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String sourceId;
    private Long projectId;
    private String projectName;
    private String projectCode;
    private String projectSid;
    private Long businessContractId;
    private String businessContractName;
    private String businessContractCode;
    private String businessContractSid;
    private String materialPackageCode;
    private String inventoryClassifyName;
    private String chargeTypeName;
    /**
     * contractMoney is a String, not a BigDecimal like the amounts in the other classes here, so
     * any arithmetic on it needs a parse that can fail on non-numeric text.
     */
    private String contractMoney;
    private String executeLimited;
    private String systemClassifyName;
    private String systemClassifyCode;
    private String inventoryClassifySid;
    private String inventoryClassifyCode;
    private String packageScope;
}
