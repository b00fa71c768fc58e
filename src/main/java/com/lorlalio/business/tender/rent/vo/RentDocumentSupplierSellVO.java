package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * A supplier of a tender document with its schemes and the prices it offered in them.
 */
@Data
public class RentDocumentSupplierSellVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private RentDocumentSupplierVO supplier;
    private List<RentDocumentSchemeVO> schemeList;
    private List<RentDocumentSellVO> sellList;
}
