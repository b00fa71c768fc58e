package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 签署人: the person who signs a seal action.
 */
@Data
public class OldSignatoryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String signatureName;
    private Long signatureId;
    private String signatureContact;
}
