package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * A supplier of a tender document with its schemes and the prices it offered in them.
 */
@Data
public class RmatDocumentSupplierSellVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private RmatDocumentSupplierVO supplier;
    private List<RmatDocumentSchemeVO> schemeList;
    private List<RmatDocumentSellVO> sellList;
}
