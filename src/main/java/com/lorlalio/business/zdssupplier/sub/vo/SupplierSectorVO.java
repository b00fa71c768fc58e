/*
 * Declares no fields of its own and has no Lombok annotation, so it carries only what BaseVO
 * defines.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 分包供应商板块；ISupplierService.getSupplierSectorData 的应答，该方法在本程序中无人调用。
 */
public class SupplierSectorVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
