/*
 * Maps one row of ejc_probid_bid_file_review_sub_content_budget through MyBatis-Plus: the budget
 * department's reviewer, review content and result, tied to a bid file review by id. Every
 * accessor stores or returns its field unchanged, with no checks.
 */
package com.lorlalio.business.review.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 预算部评审内容实体类
 **/
@TableName("ejc_probid_bid_file_review_sub_content_budget")
public class ReviewContentBudgetEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = -2376407334330045410L;

    @TableField(value = "budget_review_staff")
    private String budgetReviewStaff; //预算部评审人员

    @TableField(value = "budget_review_content")
    private String budgetReviewContent; //预算部评审内容

    @TableField(value = "budget_review_result")
    private String budgetReviewResult; //预算部评审结果

    /**
     * Every department content entity in this package uses this same column name, so rows from all
     * of them can be gathered for one review by this id.
     */
    @TableField(value = "bid_file_review_id")
    private Long bidFileReviewId;

    public String getBudgetReviewStaff() {
        return budgetReviewStaff;
    }

    public void setBudgetReviewStaff(String budgetReviewStaff) {
        this.budgetReviewStaff = budgetReviewStaff;
    }

    public String getBudgetReviewContent() {
        return budgetReviewContent;
    }

    public void setBudgetReviewContent(String budgetReviewContent) {
        this.budgetReviewContent = budgetReviewContent;
    }

    public String getBudgetReviewResult() {
        return budgetReviewResult;
    }

    public void setBudgetReviewResult(String budgetReviewResult) {
        this.budgetReviewResult = budgetReviewResult;
    }

    public Long getBidFileReviewId() {
        return bidFileReviewId;
    }

    public void setBidFileReviewId(Long bidFileReviewId) {
        this.bidFileReviewId = bidFileReviewId;
    }
}
