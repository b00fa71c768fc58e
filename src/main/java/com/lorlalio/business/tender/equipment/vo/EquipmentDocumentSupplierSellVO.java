package com.lorlalio.business.tender.equipment.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * A supplier of a tender document with its schemes and the prices it offered in them.
 */
@Data
public class EquipmentDocumentSupplierSellVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private EquipmentDocumentSupplierVO supplier;
    private List<EquipmentDocumentSchemeVO> schemeList;
    private List<EquipmentDocumentSellVO> sellList;
}
