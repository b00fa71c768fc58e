/*
 * Extends ProsubDocumentSupplierVO with sellList, and its equals includes every inherited supplier
 * field, since callSuper is true.
 */
package com.lorlalio.business.tender.prosub.vo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 一家投标单位在招标文件中的报价方案：投标单位及其报价行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProsubDocumentSupplierSellVO extends ProsubDocumentSupplierVO {

    private static final long serialVersionUID = 1L;

    private List<ProsubDocumentSellVO> sellList;
}
