package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 物资供应商材料产品信息，IMatSupplierMaterialInfoApi 的应答体
 */
public class MatSupplierMaterialInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
