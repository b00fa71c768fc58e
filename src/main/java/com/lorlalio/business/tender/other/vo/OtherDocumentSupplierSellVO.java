package com.lorlalio.business.tender.other.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * A supplier of a tender document with its schemes and the prices it offered in them.
 */
@Data
public class OtherDocumentSupplierSellVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private OtherDocumentSupplierVO supplier;
    private List<OtherDocumentSchemeVO> schemeList;
    private List<OtherDocumentSellVO> sellList;
}
