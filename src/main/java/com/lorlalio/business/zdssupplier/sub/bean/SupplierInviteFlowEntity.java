package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * The flow records of the 分包商邀请单.
 */
@TableName("ejc_supplier_sub_invite_flow")
public class SupplierInviteFlowEntity extends SubInviteFlowEntity {

    private static final long serialVersionUID = 1L;
}
