package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 分包供应商项目经理（审批人），ISubManagerApi 的应答体
 */
public class SupplierManagerVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
