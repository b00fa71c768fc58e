/*
 * Maps a row of table ejc_material_sub_fee_apply_approve through MyBatis-Plus, with each
 * @TableField naming its column. The row carries an apply_id link, post and approver id and name
 * pairs, a memo and two timestamps. The accessors read and write fields directly with no checks,
 * so nulls are accepted and the two times are not kept in any order.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_material_sub_fee_apply_approve")
public class SubFeeApplyApproveEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Same apply_id column as SubFeeApplyDetailEntity, so approve and detail rows can be matched
     * on it.
     */
    @TableField("apply_id")
    private Long applyId;

    @TableField("post_id")
    private Long postId;

    @TableField("post_name")
    private String postName;

    @TableField("approver_id")
    private Long approverId;

    @TableField("approver_name")
    private String approverName;

    @TableField("approve_memo")
    private String approveMemo;

    @TableField("last_approve_time")
    private Date lastApproveTime;

    @TableField("approve_time")
    private Date approveTime;

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public Long getApproverId() {
        return approverId;
    }

    public void setApproverId(Long approverId) {
        this.approverId = approverId;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public String getApproveMemo() {
        return approveMemo;
    }

    public void setApproveMemo(String approveMemo) {
        this.approveMemo = approveMemo;
    }

    /**
     * Returns the stored java.util.Date itself, and Date is mutable, so a caller that edits it
     * also changes this entity; copy it before editing.
     */
    public Date getLastApproveTime() {
        return lastApproveTime;
    }

    public void setLastApproveTime(Date lastApproveTime) {
        this.lastApproveTime = lastApproveTime;
    }

    public Date getApproveTime() {
        return approveTime;
    }

    /**
     * Stores the given Date reference rather than a copy, so later changes to the caller's object
     * show up here.
     */
    public void setApproveTime(Date approveTime) {
        this.approveTime = approveTime;
    }
}
