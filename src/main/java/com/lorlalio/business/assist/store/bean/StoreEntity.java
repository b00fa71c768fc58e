/*
 * Maps ejc_assiststore_store, adding a parent org id and three totals, for net worth, original
 * value and residual value with tax, to the BaseEntity columns.
 */
package com.lorlalio.business.assist.store.bean;

import java.math.BigDecimal;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assiststore_store")
public class StoreEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long parentOrgId;

    private BigDecimal totalNetWorthTax;

    private BigDecimal totalOriginalValueTax;

    private BigDecimal totalResidualValueTax;
}
