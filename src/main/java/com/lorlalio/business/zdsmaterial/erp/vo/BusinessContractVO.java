/*
 * Carries an ERP business contract to callers as plain fields: sourceId, its project, name and
 * code, the amounts contractMoney and executeLimited, and parentContractSid. Lombok generates the
 * accessors, and its equality includes BaseVO's fields.
 */
package com.lorlalio.business.zdsmaterial.erp.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An ERP business contract as callers read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusinessContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String sourceId;
    private Long projectId;
    private String projectName;
    private String projectCode;
    private String projectSid;
    private String contractName;
    private String contractCode;
    private BigDecimal contractMoney;
    private BigDecimal executeLimited;
    private String parentContractSid;
    private Integer contractFlag;
    private String pcmContractOid;
}
