/*
 * Stores an expert's id and name per documentId in ejc_tender_rmat_document_expert. No TableField
 * annotations, so column names come from MyBatis-Plus naming rules.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An expert drawn to evaluate a tender document.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_rmat_document_expert")
public class RmatDocumentExpertEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Long expertId;
    private String expertName;
}
