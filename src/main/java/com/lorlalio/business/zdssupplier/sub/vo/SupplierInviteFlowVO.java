package com.lorlalio.business.zdssupplier.sub.vo;

/**
 * A flow record of the 分包商邀请单.
 */
public class SupplierInviteFlowVO extends SubInviteFlowVO {

    private static final long serialVersionUID = 1L;
}
