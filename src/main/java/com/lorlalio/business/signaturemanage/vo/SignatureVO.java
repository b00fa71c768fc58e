/*
 * Bundles what a signing request needs: the bill's identity, its contract document, the org and
 * project, and the signatory parties as SignatoryVO, each holding its own actions. Lombok
 * generates accessors.
 */
package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 发起签章：a bill's contract document sent for signing, with its signatories in signing order.
 */
@Getter
@Setter
public class SignatureVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long billId;

    private String billType;

    private String billCode;

    private String billName;

    private String billRefCode;

    /** 合同文件（文件中心附件id） */
    private Long billDocId;

    private String billDocumentName;

    private String billDocumentType;

    /** 合同主题（原始） */
    private String subject;

    private String contractName;

    /**
     * Held as BigDecimal so that amounts add exactly: 0.10 plus 0.20 gives 0.30, with no binary
     * rounding.
     */
    private BigDecimal contractTaxMny;

    private Long orgId;

    private String orgCode;

    private String orgName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private String signRequirements;

    private String tenantName;

    private List<SignatoryVO> signatoryVOS;
}
