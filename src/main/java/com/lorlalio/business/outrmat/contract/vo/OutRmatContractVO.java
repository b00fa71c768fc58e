package com.lorlalio.business.outrmat.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String performanceStatus;

    private String rentType;

    private String rentTypeName;

    private Integer signatureStatus;

    private String signatureStatusName;

    private String billStateName;
}
