package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 签署操作人：a person who carries out a signing action (operatorId: the platform user of our own unit).
 */
@Getter
@Setter
public class OperatorVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long operatorId;

    private String operatorName;

    private String operatorContact;
}
