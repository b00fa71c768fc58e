package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 分包供应商，ISubSupplierApi 的请求与应答体
 */
public class SupplierVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
