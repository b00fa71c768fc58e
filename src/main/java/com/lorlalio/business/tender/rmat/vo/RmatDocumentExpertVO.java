package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rmat.bean.RmatDocumentExpertEntity}: an expert drawn for a tender document.
 */
@Data
public class RmatDocumentExpertVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Long expertId;
    private String expertName;
}
