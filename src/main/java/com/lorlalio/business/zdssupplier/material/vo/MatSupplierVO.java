package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 物资供应商，IMatSupplierApi 的应答体
 */
public class MatSupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
