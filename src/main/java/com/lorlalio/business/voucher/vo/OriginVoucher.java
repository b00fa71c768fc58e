/*
 * Declares an entity type with no fields beyond those BaseEntity provides.
 */
package com.lorlalio.business.voucher.vo;

import com.lorlalio.framework.skeleton.template.BaseEntity;

public class OriginVoucher extends BaseEntity {
}
