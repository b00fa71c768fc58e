/*
 * Maps a snapshot row in ejc_record_businessplan_companyreview. Every field names its column
 * explicitly, and Lombok generates the accessors.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

/**
 * A company review record: the review as it stood before an approved change.
 */
@Data
@TableName("ejc_record_businessplan_companyreview")
public class RecordcompanyreviewEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Stored as a raw Integer; this class defines no meaning for its values.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * Refers to the company review the snapshot was taken of, stored alongside that review's code
     * in companyReviewCode.
     */
    @TableField(value = "company_review_id")
    private Long companyReviewId;

    @TableField(value = "company_review_code")
    private String companyReviewCode;

    @TableField(value = "change_reason")
    private String changeReason;

    @TableField(value = "effect_time")
    private Date effectTime;
}
