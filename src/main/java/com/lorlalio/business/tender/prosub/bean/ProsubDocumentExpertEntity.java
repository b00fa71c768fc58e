/*
 * Joins one expert to one tender document through documentId. checkExpertNum counts these rows per
 * document and compares the count with the document's expertNum.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An expert drawn to evaluate a professional subcontract tender document.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_prosub_document_expert")
public class ProsubDocumentExpertEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Long expertId;
    private String expertName;
}
