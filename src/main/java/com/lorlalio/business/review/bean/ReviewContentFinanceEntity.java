/*
 * Maps one row of ejc_probid_bid_file_review_sub_content_finance through MyBatis-Plus, holding the
 * finance department's reviewer, review content and result for one bid file review. Each accessor
 * stores or returns its field unchanged, with no validation.
 */
package com.lorlalio.business.review.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 财务部评审内容实体类
 **/
@TableName("ejc_probid_bid_file_review_sub_content_finance")
public class ReviewContentFinanceEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = 4502031268032482325L;

    @TableField(value = "finance_review_staff")
    private String financeReviewStaff; //财务部评审人员

    @TableField(value = "finance_review_content")
    private String financeReviewContent; //财务部评审内容

    @TableField(value = "finance_review_result")
    private String financeReviewResult; //财务部评审结果

    @TableField(value = "bid_file_review_id")
    private Long bidFileReviewId;

    public String getFinanceReviewStaff() {
        return financeReviewStaff;
    }

    public void setFinanceReviewStaff(String financeReviewStaff) {
        this.financeReviewStaff = financeReviewStaff;
    }

    public String getFinanceReviewContent() {
        return financeReviewContent;
    }

    public void setFinanceReviewContent(String financeReviewContent) {
        this.financeReviewContent = financeReviewContent;
    }

    public String getFinanceReviewResult() {
        return financeReviewResult;
    }

    /**
     * Setting null does not clear the column on an update under MyBatis-Plus's default not-null
     * field strategy, which leaves null fields out of the UPDATE statement.
     */
    public void setFinanceReviewResult(String financeReviewResult) {
        this.financeReviewResult = financeReviewResult;
    }

    public Long getBidFileReviewId() {
        return bidFileReviewId;
    }

    public void setBidFileReviewId(Long bidFileReviewId) {
        this.bidFileReviewId = bidFileReviewId;
    }
}
