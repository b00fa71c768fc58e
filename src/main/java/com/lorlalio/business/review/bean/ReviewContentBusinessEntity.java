/*
 * Maps one row of ejc_probid_bid_file_review_sub_content_business through MyBatis-Plus, carrying
 * the business department's reviewer, content and result for one bid file review. Fields reach
 * their columns only through the @TableField values, so a field can be renamed without touching
 * the table, while editing a value points it at a different column.
 */
package com.lorlalio.business.review.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 商务部评审内容实体类
 **/
@TableName("ejc_probid_bid_file_review_sub_content_business")
public class ReviewContentBusinessEntity extends BaseEntity {

    /**
     * Serialization version; keep it unchanged so previously serialized instances still
     * deserialize.
     */
    private static final long serialVersionUID = 744830803316516740L;

    @TableField(value = "business_review_staff")
    private String businessReviewStaff; //商务部评审人员

    @TableField(value = "business_review_content")
    private String businessReviewContent; //商务部评审内容

    @TableField(value = "business_review_result")
    private String businessReviewResult; //商务部评审结果

    @TableField(value = "bid_file_review_id")
    private Long bidFileReviewId;

    public String getBusinessReviewStaff() {
        return businessReviewStaff;
    }

    public void setBusinessReviewStaff(String businessReviewStaff) {
        this.businessReviewStaff = businessReviewStaff;
    }

    public String getBusinessReviewContent() {
        return businessReviewContent;
    }

    public void setBusinessReviewContent(String businessReviewContent) {
        this.businessReviewContent = businessReviewContent;
    }

    public String getBusinessReviewResult() {
        return businessReviewResult;
    }

    /**
     * Takes any string, including null or empty; nothing in the class limits the result to a fixed
     * set of values.
     */
    public void setBusinessReviewResult(String businessReviewResult) {
        this.businessReviewResult = businessReviewResult;
    }

    public Long getBidFileReviewId() {
        return bidFileReviewId;
    }

    public void setBidFileReviewId(Long bidFileReviewId) {
        this.bidFileReviewId = bidFileReviewId;
    }
}
