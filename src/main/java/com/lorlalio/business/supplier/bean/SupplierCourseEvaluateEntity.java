/*
 * Binds this type to table ejc_supplier_course_evaluate; it declares no columns, so any mapped
 * fields come from BaseEntity.
 */
package com.lorlalio.business.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 供应商过程考核（季度评价）
 */
@TableName("ejc_supplier_course_evaluate")
public class SupplierCourseEvaluateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
