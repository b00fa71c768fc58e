package com.lorlalio.business.zdssupplier.sub.vo;

/**
 * A flow record of the 分包联系人邀请单.
 */
public class LinkerInviteFlowVO extends SubInviteFlowVO {

    private static final long serialVersionUID = 1L;
}
