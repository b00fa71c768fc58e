package com.lorlalio.business.tender.equipment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * The view of {@link com.lorlalio.business.tender.equipment.bean.EquipmentDocumentExpertEntity}: an expert drawn for a tender document.
 */
@Data
public class EquipmentDocumentExpertVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long documentId;
    private Long expertId;
    private String expertName;
}
