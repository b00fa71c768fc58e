package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.rent.bean.RentDocumentExpertEntity}: an expert drawn for a tender document.
 */
@Data
public class RentDocumentExpertVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Long expertId;
    private String expertName;
}
