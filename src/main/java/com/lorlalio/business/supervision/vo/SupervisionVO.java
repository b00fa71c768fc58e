/*
 * Carries a supervision bill to callers, and is the element type that
 * ISupervisionApi.queryRunningList returns from the ejc-task-web service. It holds a subset of
 * SupervisionEntity's fields, with no total or overdue item counts and no commit or effective
 * fields, while items arrive as SupervisionSubVO objects. Two constants name the status codes; all
 * other members are plain accessors.
 */
package com.lorlalio.business.supervision.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 督办单据。
 */
public class SupervisionVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    // 督办状态：处理中
    public static final Integer SUPERVISION_STATE_HANDLING = 0;
    // 督办状态：已完成
    public static final Integer SUPERVISION_STATE_FINISHED = 1;

    private String billCode; // 单据编码
    private Integer billState; // 单据状态
    private String title; // 标题
    /**
     * A String, so the supervision type is the text "1" and an Integer comparison never matches.
     */
    private String type; // 类型 1 督办
    /**
     * Takes the codes named by SUPERVISION_STATE_HANDLING (0) and SUPERVISION_STATE_FINISHED (1),
     * the same ones SupervisionEntity stores; compare with equals, since these are boxed Integers
     * and == only agrees for cached small values.
     */
    private Integer status; // 督办状态
    /**
     * Only the finished count is carried; the entity's total and overdue counts are not part of
     * this type.
     */
    private Integer finishItemNum; // 已完成事项数
    /**
     * Ids and names for initiator, responsible user and their organizations are independent
     * fields; setting one never updates its partner.
     */
    private Long initiatorId; // 发起人id
    private String initiatorName; // 发起人
    private Long initiatorOrgId; // 发起人组织id
    private String initiatorOrgName; // 发起人组织
    private Date initiateTime; // 发起时间
    private Date estimatedFinishDate; // 预计完成日期
    private Long responsibleUserId; // 负责人id
    private String responsibleUserName; // 负责人
    private Long responsibleUserOrgId; // 负责人组织id
    private String responsibleUserOrgName; // 负责人组织
    /**
     * Starts as an empty list, so a bill built without items reports none instead of null.
     */
    private List<SupervisionSubVO> supervisionItemList = new ArrayList<>(); // 督办事项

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

    public Integer getFinishItemNum() {
        return finishItemNum;
    }

    public void setFinishItemNum(Integer finishItemNum) {
        this.finishItemNum = finishItemNum;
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

    /**
     * Returns the live list; adding to it changes this bill's items.
     */
    public List<SupervisionSubVO> getSupervisionItemList() {
        return supervisionItemList;
    }

    /**
     * Replaces the reference, and a null argument undoes the empty-list default.
     */
    public void setSupervisionItemList(List<SupervisionSubVO> supervisionItemList) {
        this.supervisionItemList = supervisionItemList;
    }
}
