package com.lorlalio.business.tender.common.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A contract signed on a tender's result: its bill, name and state.
 */
@Data
public class SignContractVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String billCode;

    private String contractName;

    private Integer billState;

    private String billStateName;
}
