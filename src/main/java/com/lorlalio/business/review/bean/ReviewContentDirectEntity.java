/*
 * Maps one row of ejc_probid_bid_file_review_sub_content_direct through MyBatis-Plus, holding the
 * responsible centre's reviewer, review content and result for one bid file review. Each getter
 * and setter passes its value through unchanged, so empty or null strings reach the table as
 * given.
 */
package com.lorlalio.business.review.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 负责中心评审内容实体类
 **/
@TableName("ejc_probid_bid_file_review_sub_content_direct")
public class ReviewContentDirectEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = 813396480714835507L;

    @TableField(value = "direct_review_staff")
    private String directReviewStaff; //负责中心评审人员

    @TableField(value = "direct_review_content")
    private String directReviewContent; //负责中心评审内容

    @TableField(value = "direct_review_result")
    private String directReviewResult; //负责中心评审结果

    @TableField(value = "bid_file_review_id")
    private Long bidFileReviewId;

    public String getDirectReviewStaff() {
        return directReviewStaff;
    }

    public void setDirectReviewStaff(String directReviewStaff) {
        this.directReviewStaff = directReviewStaff;
    }

    public String getDirectReviewContent() {
        return directReviewContent;
    }

    public void setDirectReviewContent(String directReviewContent) {
        this.directReviewContent = directReviewContent;
    }

    public String getDirectReviewResult() {
        return directReviewResult;
    }

    public void setDirectReviewResult(String directReviewResult) {
        this.directReviewResult = directReviewResult;
    }

    public Long getBidFileReviewId() {
        return bidFileReviewId;
    }

    /**
     * Setting this is what ties the row to a review; a row saved with it left null carries no link
     * to any bid file review.
     */
    public void setBidFileReviewId(Long bidFileReviewId) {
        this.bidFileReviewId = bidFileReviewId;
    }
}
