package com.lorlalio.business.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

/**
 * 供应商年度考评: a supplier's year evaluation bill; its course evaluations point at it by
 * year_evaluate_id.
 */
@Getter
@Setter
@TableName("ejc_supplier_year_evaluate")
public class SupplierYearEvaluateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("supplier_id")
    private Long supplierId;

    /** 考评等级 */
    @TableField("evaluation_grade")
    private Integer evaluationGrade;

    @TableField("bill_state")
    private Integer billState;
}
