/*
 * Carries one supervision item to callers with the same fields as SupervisionSubEntity but no
 * column mapping, and names the two overdue flag codes as shared constants; every accessor is a
 * plain get or set.
 */
package com.lorlalio.business.supervision.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

/**
 * 督办事项
 */
public class SupervisionSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    // 逾期标识：是
    public static final Integer OVERDUE_FLAG_TRUE = 1;
    // 逾期标识：否
    public static final Integer OVERDUE_FLAG_FALSE = 0;

    private Long supervisionId; // 督办单据id
    private String itemDesc; // 事项描述
    private Date itemEstimatedFinishDate; // 预计完成日期
    /**
     * Plain text, so running, finish and close must match exactly, including case.
     */
    private String handleState; // 处理状态 running/finish/close
    private Long taskId; // 生成的任务id
    /**
     * Pairs with OVERDUE_FLAG_TRUE (1) and OVERDUE_FLAG_FALSE (0); as boxed Integers they compare
     * correctly with equals, while == only agrees because small values come from the Integer
     * cache.
     */
    private Integer overdueFlag; // 逾期标识
    /**
     * Id and name are set separately; changing one leaves the other as it was.
     */
    private Long responsibleUserId; // 负责人id
    private String responsibleUserName; // 负责人

    public Long getSupervisionId() {
        return supervisionId;
    }

    public void setSupervisionId(Long supervisionId) {
        this.supervisionId = supervisionId;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public Date getItemEstimatedFinishDate() {
        return itemEstimatedFinishDate;
    }

    public void setItemEstimatedFinishDate(Date itemEstimatedFinishDate) {
        this.itemEstimatedFinishDate = itemEstimatedFinishDate;
    }

    public String getHandleState() {
        return handleState;
    }

    public void setHandleState(String handleState) {
        this.handleState = handleState;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Integer getOverdueFlag() {
        return overdueFlag;
    }

    public void setOverdueFlag(Integer overdueFlag) {
        this.overdueFlag = overdueFlag;
    }

    public Long getResponsibleUserId() {
        return responsibleUserId;
    }

    public void setResponsibleUserId(Long responsibleUserId) {
        this.responsibleUserId = responsibleUserId;
    }

    public String getResponsibleUserName() {
        return responsibleUserName;
    }

    public void setResponsibleUserName(String responsibleUserName) {
        this.responsibleUserName = responsibleUserName;
    }
}
