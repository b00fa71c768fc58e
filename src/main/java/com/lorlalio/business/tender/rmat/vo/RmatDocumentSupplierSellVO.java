package com.lorlalio.business.tender.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商方案报价; no line of the build names a member of it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RmatDocumentSupplierSellVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
