/*
 * Maps one supervision bill to a row of ejc_supervision through MyBatis-Plus, each field bound to
 * a named column and read or written only through plain accessors. Its items live in a separate
 * table as SupervisionSubEntity rows and are held here in a list with no column of its own. The
 * commit and effective fields use an update strategy that writes nulls, so saving an entity can
 * clear them.
 */
package com.lorlalio.business.supervision.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 督办单据
 */
@TableName("ejc_supervision")
public class SupervisionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode; // 单据编码
    @TableField("bill_state")
    private Integer billState; // 单据状态
    @TableField("title")
    private String title; // 标题
    /**
     * Stored as a String, so the supervision case is the text "1"; comparing with the Integer 1
     * never matches.
     */
    @TableField("type")
    private String type; // 类型 1 督办，其他 联系单
    /**
     * Holds the same 0 and 1 codes that SupervisionVO names SUPERVISION_STATE_HANDLING and
     * SUPERVISION_STATE_FINISHED; both are boxed, so compare with equals.
     */
    @TableField("status")
    private Integer status; // 督办状态 0 处理中 1 已完成
    /**
     * These three counts are plain columns; nothing in this class derives them from
     * supervisionItemList, so they change only when a caller sets them.
     */
    @TableField("total_item_num")
    private Integer totalItemNum; // 事项总数
    @TableField("finish_item_num")
    private Integer finishItemNum; // 已完成事项数
    @TableField("overdue_item_num")
    private Integer overdueItemNum; // 逾期事项数
    /**
     * Each person and organization is kept as an id plus a copied name; setting an id leaves its
     * name untouched, so both must be set together.
     */
    @TableField("initiator_id")
    private Long initiatorId; // 发起人id
    @TableField("initiator_name")
    private String initiatorName; // 发起人
    @TableField("initiator_org_id")
    private Long initiatorOrgId; // 发起人组织id
    @TableField("initiator_org_name")
    private String initiatorOrgName; // 发起人组织
    @TableField("initiate_time")
    private Date initiateTime; // 发起时间
    @TableField("estimated_finish_date")
    private Date estimatedFinishDate; // 预计完成日期
    @TableField("responsible_user_id")
    private Long responsibleUserId; // 负责人id
    @TableField("responsible_user_name")
    private String responsibleUserName; // 负责人
    @TableField("responsible_user_org_id")
    private Long responsibleUserOrgId; // 负责人组织id
    @TableField("responsible_user_org_name")
    private String responsibleUserOrgName; // 负责人组织
    /**
     * IGNORED tells MyBatis-Plus to write this column on update even when the field is null,
     * unlike the default strategy that skips nulls, so an update from an entity with no commit
     * date clears the stored one. The same holds for the next three fields.
     */
    @TableField(value = "commit_date", updateStrategy = FieldStrategy.IGNORED)
    private Date commitDate; // 提交日期
    @TableField(value = "commit_user_code", updateStrategy = FieldStrategy.IGNORED)
    private String commitUserCode; // 提交人编码
    @TableField(value = "commit_user_name", updateStrategy = FieldStrategy.IGNORED)
    private String commitUserName; // 提交人
    @TableField(value = "effective_date", updateStrategy = FieldStrategy.IGNORED)
    private Date effectiveDate; // 生效日期
    /**
     * SubEntity points at the supervisionSubService bean and the supervisionId field, which
     * SupervisionSubEntity maps to supervision_id; exist = false keeps the list out of
     * ejc_supervision's columns, and the empty initializer means a new entity reports no items
     * rather than null.
     */
    @SubEntity(serviceName = "supervisionSubService", pidName = "supervisionId")
    @TableField(exist = false)
    private List<SupervisionSubEntity> supervisionItemList = new ArrayList<>(); // 督办事项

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(Integer totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public Integer getFinishItemNum() {
        return finishItemNum;
    }

    public void setFinishItemNum(Integer finishItemNum) {
        this.finishItemNum = finishItemNum;
    }

    public Integer getOverdueItemNum() {
        return overdueItemNum;
    }

    public void setOverdueItemNum(Integer overdueItemNum) {
        this.overdueItemNum = overdueItemNum;
    }

    public Long getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(Long initiatorId) {
        this.initiatorId = initiatorId;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public Long getInitiatorOrgId() {
        return initiatorOrgId;
    }

    public void setInitiatorOrgId(Long initiatorOrgId) {
        this.initiatorOrgId = initiatorOrgId;
    }

    public String getInitiatorOrgName() {
        return initiatorOrgName;
    }

    public void setInitiatorOrgName(String initiatorOrgName) {
        this.initiatorOrgName = initiatorOrgName;
    }

    public Date getInitiateTime() {
        return initiateTime;
    }

    public void setInitiateTime(Date initiateTime) {
        this.initiateTime = initiateTime;
    }

    public Date getEstimatedFinishDate() {
        return estimatedFinishDate;
    }

    public void setEstimatedFinishDate(Date estimatedFinishDate) {
        this.estimatedFinishDate = estimatedFinishDate;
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

    public Long getResponsibleUserOrgId() {
        return responsibleUserOrgId;
    }

    public void setResponsibleUserOrgId(Long responsibleUserOrgId) {
        this.responsibleUserOrgId = responsibleUserOrgId;
    }

    public String getResponsibleUserOrgName() {
        return responsibleUserOrgName;
    }

    public void setResponsibleUserOrgName(String responsibleUserOrgName) {
        this.responsibleUserOrgName = responsibleUserOrgName;
    }

    public Date getCommitDate() {
        return commitDate;
    }

    public void setCommitDate(Date commitDate) {
        this.commitDate = commitDate;
    }

    public String getCommitUserCode() {
        return commitUserCode;
    }

    public void setCommitUserCode(String commitUserCode) {
        this.commitUserCode = commitUserCode;
    }

    public String getCommitUserName() {
        return commitUserName;
    }

    public void setCommitUserName(String commitUserName) {
        this.commitUserName = commitUserName;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * Returns the live list, so adding to or removing from it changes this entity's items
     * directly.
     */
    public List<SupervisionSubEntity> getSupervisionItemList() {
        return supervisionItemList;
    }

    /**
     * Replaces the list reference; passing null undoes the empty-list default, and later
     * getSupervisionItemList calls return null.
     */
    public void setSupervisionItemList(List<SupervisionSubEntity> supervisionItemList) {
        this.supervisionItemList = supervisionItemList;
    }
}
