package com.lorlalio.business.pro.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A freeze (or unfreeze) bill of a rent contract, as callers send and read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ContractFreezeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;

    private String billCode;

    private Integer billState;
}
