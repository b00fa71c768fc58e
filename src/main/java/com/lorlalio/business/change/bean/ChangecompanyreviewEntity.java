/*
 * MyBatis-Plus entity for table ejc_change_businessplan_companyreview, with Lombok accessors.
 * Unlike ChangeProjoverviewEntity and ChangecountersignatureEntity, it stores its own bill_state
 * column and has no project or org columns.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A change bill of a company review (companyReviewId).
 */
@Data
@TableName("ejc_change_businessplan_companyreview")
public class ChangecompanyreviewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "company_review_id")
    private Long companyReviewId;

    @TableField(value = "change_reason")
    private String changeReason;

    /**
     * This is a boxed Integer, so null means no state is recorded.
     */
    @TableField(value = "bill_state")
    private Integer billState;
}
