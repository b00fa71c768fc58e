package com.lorlalio.business.tender.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.sub.bean.SubDocumentExpertEntity}: an expert drawn for a document.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubDocumentExpertVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Long expertId;
}
