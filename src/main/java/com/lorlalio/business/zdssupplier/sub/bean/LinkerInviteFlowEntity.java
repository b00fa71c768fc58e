package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * The flow records of the 分包联系人邀请单.
 */
@TableName("ejc_supplier_sub_linker_invite_flow")
public class LinkerInviteFlowEntity extends SubInviteFlowEntity {

    private static final long serialVersionUID = 1L;
}
