/*
 * Maps one row of ejc_probid_bid_file_review_sub_content_gm through MyBatis-Plus, holding the
 * general manager's reviewer, review content and result for one bid file review. Accessors pass
 * values through unchanged, with no checks.
 */
package com.lorlalio.business.review.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 总经理评审内容实体类
 **/
@TableName("ejc_probid_bid_file_review_sub_content_gm")
public class ReviewContentGmEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = -1768189153500429128L;

    @TableField(value = "gm_review_staff")
    private String gmReviewStaff; //总经理评审人员

    @TableField(value = "gm_review_content")
    private String gmReviewContent; //总经理评审内容

    @TableField(value = "gm_review_result")
    private String gmReviewResult; //总经理评审结果

    @TableField(value = "bid_file_review_id")
    private Long bidFileReviewId;

    public String getGmReviewStaff() {
        return gmReviewStaff;
    }

    public void setGmReviewStaff(String gmReviewStaff) {
        this.gmReviewStaff = gmReviewStaff;
    }

    public String getGmReviewContent() {
        return gmReviewContent;
    }

    public void setGmReviewContent(String gmReviewContent) {
        this.gmReviewContent = gmReviewContent;
    }

    public String getGmReviewResult() {
        return gmReviewResult;
    }

    public void setGmReviewResult(String gmReviewResult) {
        this.gmReviewResult = gmReviewResult;
    }

    /**
     * Returns the stored id as a Long that may be null; unboxing it into a long without a check
     * throws NullPointerException.
     */
    public Long getBidFileReviewId() {
        return bidFileReviewId;
    }

    public void setBidFileReviewId(Long bidFileReviewId) {
        this.bidFileReviewId = bidFileReviewId;
    }
}
