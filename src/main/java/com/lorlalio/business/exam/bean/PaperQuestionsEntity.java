/*
 * Maps one row of ejc_exam_paper_questions through MyBatis-Plus, linking a paper (pid) to a
 * question (questionsId) with that question's score, order number and name kept on the row. Other
 * fields hold the source bill code and state and the creator and editor names. The accessors only
 * read and write fields with no validation, so nulls and any numbers pass straight through.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * 试卷题目表
 *
 */
@TableName("ejc_exam_paper_questions")
public class PaperQuestionsEntity extends BaseEntity{
    /**
     * Fixed serial version so serialized instances stay compatible while the field set does not
     * change.
     */
    private static final long serialVersionUID = 1L;
    //来源单据编号
    @TableField(value = "bill_code")
    private String billCode;
    //来源单据状态
    @TableField(value = "bill_state")
    private Integer billState;
    //试卷创建人
    @TableField(value = "create_user_name")
    private String createUserName;
    //试卷修改人
    @TableField(value = "update_user_name")
    private String updateUserName;
    //试卷
    @TableField(value = "pid")
    private Long pid;
    //试题id
    @TableField(value = "questions_id")
    private Long questionsId;
    //永久存储的试题名称
    @TableField(value = "questions_name")
    private String questionsName;
    //试题得分
    @TableField(value = "questions_score")
    private BigDecimal questionsScore;
    //试题序号
    @TableField(value = "questions_number")
    private Integer questionsNumber;
    //备注
    @TableField(value = "memo")
    private String memo;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * Returns the owning paper's id as held in column pid; null until set.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getQuestionsId() {
        return questionsId;
    }

    public void setQuestionsId(Long questionsId) {
        this.questionsId = questionsId;
    }

    /**
     * The name is stored on this row, so it can be read without loading the question through
     * questionsId.
     */
    public String getQuestionsName() {
        return questionsName;
    }

    public void setQuestionsName(String questionsName) {
        this.questionsName = questionsName;
    }

    /**
     * BigDecimal keeps the score exact, so 2.5 stays 2.5 rather than a binary approximation.
     */
    public BigDecimal getQuestionsScore() {
        return questionsScore;
    }

    public void setQuestionsScore(BigDecimal questionsScore) {
        this.questionsScore = questionsScore;
    }

    public Integer getQuestionsNumber() {
        return questionsNumber;
    }

    /**
     * This setter makes no uniqueness or range check; two rows for one paper can carry the same
     * number.
     */
    public void setQuestionsNumber(Integer questionsNumber) {
        this.questionsNumber = questionsNumber;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
