/*
 * Binds this type to table ejc_supplier_misconduct_record; it declares no columns, so any mapped
 * fields come from BaseEntity.
 */
package com.lorlalio.business.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商不良行为记录
 */
@TableName("ejc_supplier_misconduct_record")
public class SupplierMisconductRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
