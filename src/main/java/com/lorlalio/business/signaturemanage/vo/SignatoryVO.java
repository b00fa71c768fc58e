package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 签署方：a party of the contract (signatureType 0 our own unit, 1 another), its order and its actions.
 */
@Getter
@Setter
public class SignatoryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer signatureType;

    private String tenantName;

    /** The platform's tenant type: CORPORATE, PERSONAL … */
    private String tenantType;

    private String receiverName;

    private String contact;

    private Integer signOrder;

    private List<SignatoryActionVO> signatoryActionVOS;
}
