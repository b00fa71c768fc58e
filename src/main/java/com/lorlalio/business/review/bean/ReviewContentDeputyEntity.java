/*
 * Maps one row of ejc_probid_bid_file_review_sub_content_deputy_gm through MyBatis-Plus, holding a
 * reviewer, review content and result for one bid file review. Values go in and out through plain
 * getters and setters that neither validate nor transform them.
 */
package com.lorlalio.business.review.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 副总经理分管部门评审内容实体类
 **/
@TableName("ejc_probid_bid_file_review_sub_content_deputy_gm")
public class ReviewContentDeputyEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = 8588060826628421903L;

    @TableField(value = "deputy_review_staff")
    private String deputyReviewStaff; //副总经理分管部门评审人员

    @TableField(value = "deputy_review_content")
    private String deputyReviewContent; //副总经理分管部门评审内容

    @TableField(value = "deputy_review_result")
    private String deputyReviewResult; //副总经理分管部门评审结果

    /**
     * Holds the owning review's id in column bid_file_review_id; nothing here checks that the id
     * refers to an existing review.
     */
    @TableField(value = "bid_file_review_id")
    private Long bidFileReviewId;

    public String getDeputyReviewStaff() {
        return deputyReviewStaff;
    }

    public void setDeputyReviewStaff(String deputyReviewStaff) {
        this.deputyReviewStaff = deputyReviewStaff;
    }

    public String getDeputyReviewContent() {
        return deputyReviewContent;
    }

    public void setDeputyReviewContent(String deputyReviewContent) {
        this.deputyReviewContent = deputyReviewContent;
    }

    public String getDeputyReviewResult() {
        return deputyReviewResult;
    }

    public void setDeputyReviewResult(String deputyReviewResult) {
        this.deputyReviewResult = deputyReviewResult;
    }

    public Long getBidFileReviewId() {
        return bidFileReviewId;
    }

    public void setBidFileReviewId(Long bidFileReviewId) {
        this.bidFileReviewId = bidFileReviewId;
    }
}
