package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 发起签章参数: what a bill sends to start a signing (the steel material contract and its change send it).
 */
@Data
public class InitSignatureVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long billId;
    private String billType;
    private String billCode;
    private String contractName;
    private String billRefCode;
    private Long billDocId;
    private String billDocumentName;
    private String tenantName;
    private List<InitSignatoryVO> signMgrSignatoryEntities;
}
