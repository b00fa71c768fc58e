package com.lorlalio.business.tender.sub.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A supplier of a document with its quotations.
 */
@Data
public class SubSupplierDataVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long supplierId;
    private String supplierName;
    private List<SubDocumentSellVO> sellList;
}
