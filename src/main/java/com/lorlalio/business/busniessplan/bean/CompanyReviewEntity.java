package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A company review of business planning; an approved change bill overwrites it and leaves a record of it.
 */
@Data
@TableName("ejc_businessplan_companyreview")
public class CompanyReviewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "bill_state")
    private Integer billState;

    @TableField(value = "change_state")
    private String changeState;

    // a finished change clears it (setChangeId(null)), so null is written too
    @TableField(value = "change_id", updateStrategy = FieldStrategy.IGNORED)
    private Long changeId;
}
