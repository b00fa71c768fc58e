/*
 * Maps one row of ejc_income_his_contract_agent through MyBatis-Plus, keyed to a review by
 * review_id and to a customer by customer_id. The row holds his_contract_name,
 * his_con_contract_context, con_contract_context and diff_analysis as plain strings. The class
 * only holds and returns these values and computes none of them.
 */
package com.lorlalio.business.pro.income.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_income_his_contract_agent")
public class HisContractAgentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("his_contract_name")
    private String hisContractName;

    /**
     * Both context fields are plain Strings with no length or null checks in the class; any limit
     * comes from the column definition.
     */
    @TableField("his_con_contract_context")
    private String hisConContractContext;

    @TableField("con_contract_context")
    private String conContractContext;

    /**
     * Stored as given; the class never builds it from the two context fields, so it changes only
     * when set explicitly.
     */
    @TableField("diff_analysis")
    private String diffAnalysis;

    /**
     * Plain Long ids with no relation mapping; rows for a review or a customer are found by
     * querying on these columns.
     */
    @TableField("review_id")
    private Long reviewId;

    @TableField("customer_id")
    private Long customerId;

    public String getHisContractName() {
        return hisContractName;
    }

    public void setHisContractName(String hisContractName) {
        this.hisContractName = hisContractName;
    }

    public String getHisConContractContext() {
        return hisConContractContext;
    }

    public void setHisConContractContext(String hisConContractContext) {
        this.hisConContractContext= hisConContractContext;
    }

    public String getConContractContext() {
        return conContractContext;
    }

    public void setConContractContext(String conContractContext) {
        this.conContractContext= conContractContext;
    }

    public String getDiffAnalysis() {
        return diffAnalysis;
    }

    public void setDiffAnalysis(String diffAnalysis) {
        this.diffAnalysis= diffAnalysis;
    }

    public Long getReviewId() {
        return reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId= reviewId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId= customerId;
    }
}
