/*
 * Holds one entry of an approval history: the node, the approver, their signature, the outcome,
 * the handling time and the opinion, all as strings. Each accessor stores or returns its field
 * unchanged with no validation, and every field is null until it is set.
 */
package com.lorlalio.foundation.bpm.vo;

import java.io.Serializable;

public class BpmApproveHistoryInfo implements Serializable {

    /**
     * Fixed at 1, so adding or removing fields keeps the same serialized identifier, and fields
     * absent from older data take their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 审批节点
     */
    private String approveNode;
    /**
     * 审批人
     */
    private String approver;
    /**
     * 审批人签名
     */
    private String autograph;
    /**
     * 审批结果
     */
    private String approvalOutcome;
    /**
     * 处理时间
     */
    private String processTime;
    /**
     * 审批意见
     */
    private String approveInfo;

    public String getApproveNode() {
        return approveNode;
    }

    public void setApproveNode(String approveNode) {
        this.approveNode = approveNode;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getApprovalOutcome() {
        return approvalOutcome;
    }

    public void setApprovalOutcome(String approvalOutcome) {
        this.approvalOutcome = approvalOutcome;
    }

    public String getProcessTime() {
        return processTime;
    }

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    public String getApproveInfo() {
        return approveInfo;
    }

    public void setApproveInfo(String approveInfo) {
        this.approveInfo = approveInfo;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }
}
