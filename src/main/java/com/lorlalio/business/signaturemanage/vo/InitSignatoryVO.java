package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 签署方: one party of a signing started by {@link InitSignatureVO}.
 */
@Data
public class InitSignatoryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tenantName;
    private String tenantType;
    private Integer signatureType;
    private Integer signOrder;
    private List<SealInfoVO> signatureList;
}
