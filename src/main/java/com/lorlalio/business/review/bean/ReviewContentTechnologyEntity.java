/*
 * Maps one row of ejc_probid_bid_file_review_sub_content_technology through MyBatis-Plus, holding
 * the technology department's reviewer, review content and result for one bid file review. The
 * three text fields are free strings, and every getter and setter passes its value through without
 * checking or trimming it.
 */
package com.lorlalio.business.review.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 科技部评审内容实体类
 **/
@TableName("ejc_probid_bid_file_review_sub_content_technology")
public class ReviewContentTechnologyEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = 3719093006476995325L;

    @TableField(value = "technology_review_staff")
    private String technologyReviewStaff; //科技部评审人员

    @TableField(value = "technology_review_content")
    private String technologyReviewContent; //科技部评审内容

    @TableField(value = "technology_review_result")
    private String technologyReviewResult; //科技部评审结果

    @TableField(value = "bid_file_review_id")
    private Long bidFileReviewId;

    public String getTechnologyReviewStaff() {
        return technologyReviewStaff;
    }

    public void setTechnologyReviewStaff(String technologyReviewStaff) {
        this.technologyReviewStaff = technologyReviewStaff;
    }

    public String getTechnologyReviewContent() {
        return technologyReviewContent;
    }

    /**
     * The content is kept whole as one string; its length is bounded only by the column's own
     * definition in the table.
     */
    public void setTechnologyReviewContent(String technologyReviewContent) {
        this.technologyReviewContent = technologyReviewContent;
    }

    public String getTechnologyReviewResult() {
        return technologyReviewResult;
    }

    public void setTechnologyReviewResult(String technologyReviewResult) {
        this.technologyReviewResult = technologyReviewResult;
    }

    public Long getBidFileReviewId() {
        return bidFileReviewId;
    }

    public void setBidFileReviewId(Long bidFileReviewId) {
        this.bidFileReviewId = bidFileReviewId;
    }
}
