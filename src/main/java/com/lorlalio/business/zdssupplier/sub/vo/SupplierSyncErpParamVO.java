package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 分包供应商同步 ERP 的参数；ISupplierService 的同步方法用到它，这些方法在本程序中无人调用。
 */
public class SupplierSyncErpParamVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
