package com.lorlalio.business.zdssupplier.common.constants;

/**
 * 供应商公用
 */
public class SupplierCommonConstants {
    /**
     * 物资供应商标识
     */
    public final static String SUPPLIER_MATERIAL = "material";
    /**
     * 分包供应商标识
     */
    public final static String SUPPLIER_SUB = "sub";

}
