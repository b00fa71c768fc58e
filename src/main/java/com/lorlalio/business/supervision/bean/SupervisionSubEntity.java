/*
 * Maps one item of a supervision bill to a row of ejc_supervision_sub through MyBatis-Plus;
 * supervisionId holds the parent bill's id, and the only behavior is plain getters and setters.
 */
package com.lorlalio.business.supervision.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 督办事项
 */
@TableName("ejc_supervision_sub")
public class SupervisionSubEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Must equal the id of the owning SupervisionEntity row, since that entity's item list is tied
     * to this field by name.
     */
    @TableField("supervision_id")
    private Long supervisionId; // 督办单据id
    @TableField("item_desc")
    private String itemDesc; // 事项描述
    @TableField("item_estimated_finish_date")
    private Date itemEstimatedFinishDate; // 预计完成日期
    /**
     * Kept as lowercase text, so comparisons are case-sensitive String equals against the three
     * state words.
     */
    @TableField("handle_state")
    private String handleState; // 处理状态 running/finish/close
    /**
     * IGNORED writes this column on update even when null, so saving an item with no taskId
     * removes the link to its generated task; the two responsible user fields below behave the
     * same way.
     */
    @TableField(value = "task_id", updateStrategy = FieldStrategy.IGNORED)
    private Long taskId; // 生成的任务id
    /**
     * Uses the 1 and 0 codes that SupervisionSubVO names OVERDUE_FLAG_TRUE and OVERDUE_FLAG_FALSE.
     */
    @TableField("overdue_flag")
    private Integer overdueFlag; // 逾期标识
    @TableField(value = "responsible_user_id", updateStrategy = FieldStrategy.IGNORED)
    private Long responsibleUserId; // 负责人id
    @TableField(value = "responsible_user_name", updateStrategy = FieldStrategy.IGNORED)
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
