/*
 * Gathers one bill's signing request: the bill and document references, the creator and tenant,
 * and its signatory rows as SignMgrSignatoryVO beans. Lombok generates the accessors.
 */
package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 签章管理(发起签署)
 */
@Getter
@Setter
public class SignMgrVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long billId;

    private String billType;

    private String billRefCode;

    private Long billDocId;

    private String billDocumentName;

    private String billDocumentType;

    private String signRequirements;

    private String creatorName;

    private String creatorContact;

    private String tenantName;

    /**
     * Not initialised here, so a request without signatories may carry null rather than an empty
     * list.
     */
    private List<SignMgrSignatoryVO> signMgrSignatoryEntities;
}
