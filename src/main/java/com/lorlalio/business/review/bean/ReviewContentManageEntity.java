/*
 * Maps one row of ejc_probid_bid_file_review_sub_content_manage through MyBatis-Plus, holding the
 * management department's reviewer, review content and result for one bid file review. Accessors
 * store and return values unchanged, so any string, empty or null, passes through to the column.
 */
package com.lorlalio.business.review.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 管理部评审内容实体类
 **/
@TableName("ejc_probid_bid_file_review_sub_content_manage")
public class ReviewContentManageEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = -5341314475310428135L;

    @TableField(value = "manage_review_staff")
    private String manageReviewStaff; //管理部评审人员

    @TableField(value = "manage_review_content")
    private String manageReviewContent; //管理部评审内容

    @TableField(value = "manage_review_result")
    private String manageReviewResult; //管理部评审结果

    /**
     * Boxed Long rather than long, so an unset link reads as null instead of 0.
     */
    @TableField(value = "bid_file_review_id")
    private Long bidFileReviewId;

    public String getManageReviewStaff() {
        return manageReviewStaff;
    }

    public void setManageReviewStaff(String manageReviewStaff) {
        this.manageReviewStaff = manageReviewStaff;
    }

    public String getManageReviewContent() {
        return manageReviewContent;
    }

    public void setManageReviewContent(String manageReviewContent) {
        this.manageReviewContent = manageReviewContent;
    }

    public String getManageReviewResult() {
        return manageReviewResult;
    }

    public void setManageReviewResult(String manageReviewResult) {
        this.manageReviewResult = manageReviewResult;
    }

    public Long getBidFileReviewId() {
        return bidFileReviewId;
    }

    public void setBidFileReviewId(Long bidFileReviewId) {
        this.bidFileReviewId = bidFileReviewId;
    }
}
