/*
 * Adds the subcontractor and the linker name to the shared invite fields; equality includes the
 * inherited ones.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包联系人邀请单。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LinkerInviteVO extends SubInviteVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private String linkerName;
}
