package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 签署动作：one signing step of a party (its kind, seals and order), who carries it out and where it stamps.
 */
@Getter
@Setter
public class SignatoryActionVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** CORPORATE, PERSONAL, LP, OPERATOR … */
    private String signActionType;

    private String name;

    private Integer sealSignOrder;

    private String sealType;

    /** The platform's seal ids and names, comma separated. */
    private String sourceSealId;

    private String sourceSealName;

    private String sealId;

    private String sealName;

    private String signatureUserIds;

    private List<OperatorVO> operatorVOS;

    private List<SignatoryRectVO> signatoryRectVOS;
}
