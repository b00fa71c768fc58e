/*
 * Adds a supplier name to SubInviteVO. Because callSuper is true, equals and hashCode also include
 * the parent's comparison.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包商邀请单。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierInviteVO extends SubInviteVO {

    private static final long serialVersionUID = 1L;

    private String supplierName;
}
