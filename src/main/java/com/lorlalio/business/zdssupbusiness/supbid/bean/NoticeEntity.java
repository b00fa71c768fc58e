/*
 * Maps one row of table ejc_supbid_notice for MyBatis-Plus: each stored field names its column
 * through @TableField, and the accessors below only read and write fields, with no checks or
 * conversion. The two lists are not columns (exist = false); each is tagged @SubEntity with a
 * service bean name and noticeId, the property on the child type that holds this notice's id.
 */
package com.lorlalio.business.zdssupbusiness.supbid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An inquiry notice pushed by the project side: round talkNum of invitation inviteId, newFlag 0 on the latest round. The signed-up suppliers and the notice files are saved with it.
 */
@TableName("ejc_supbid_notice")
public class NoticeEntity extends BaseEntity {

    /**
     * Fixed serial version, so adding compatible fields does not break reading notices serialized
     * earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id of the invitation this round belongs to; null until set.
     */
    @TableField("invite_id")
    private Long inviteId;

    /**
     * Integer fields here are boxed: compare them with equals, not ==, because == on Integer
     * matches by value only inside the small cached range, and expect null where the column is
     * null.
     */
    @TableField("talk_num")
    private Integer talkNum;

    @TableField("new_flag")
    private Integer newFlag;

    /**
     * Two separate state codes, supStatus and billState, each set on its own; no code here ties
     * one to the other.
     */
    @TableField("sup_status")
    private Integer supStatus;

    @TableField("bill_state")
    private Integer billState;

    @TableField("system_id")
    private String systemId;

    @TableField("purchase_category")
    private Integer purchaseCategory;

    @TableField("notice_code")
    private String noticeCode;

    @TableField("package_name")
    private String packageName;

    @TableField("package_code")
    private String packageCode;

    /**
     * orgId, orgName and orgTwoName are set separately; no setter keeps the names in step with the
     * id.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("org_two_name")
    private String orgTwoName;

    @TableField("project_department_id")
    private Long projectDepartmentId;

    @TableField("project_name")
    private String projectName;

    /**
     * Dates are mutable java.util.Date objects and the getters hand out the stored instance, so
     * changing a returned date changes this notice.
     */
    @TableField("offer_end_time")
    private Date offerEndTime;

    @TableField("bid_end_time")
    private Date bidEndTime;

    @TableField("transaction_date")
    private Date transactionDate;

    @TableField("deadline_date")
    private Date deadlineDate;

    @TableField("memo")
    private String memo;

    /**
     * Starts empty, so a fresh notice has no sign-ups rather than null; exist = false keeps
     * MyBatis-Plus from mapping it to a column.
     */
    @SubEntity(serviceName = "signService", pidName = "noticeId")
    @TableField(exist = false)
    private List<SignEntity> signList = new ArrayList<>();

    /**
     * Linked the same way as signList, through noticeFileService and each file's noticeId.
     */
    @SubEntity(serviceName = "noticeFileService", pidName = "noticeId")
    @TableField(exist = false)
    private List<NoticeFileEntity> noticeFileList = new ArrayList<>();

    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    public Integer getTalkNum() {
        return talkNum;
    }

    public void setTalkNum(Integer talkNum) {
        this.talkNum = talkNum;
    }

    public Integer getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(Integer newFlag) {
        this.newFlag = newFlag;
    }

    public Integer getSupStatus() {
        return supStatus;
    }

    public void setSupStatus(Integer supStatus) {
        this.supStatus = supStatus;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public Integer getPurchaseCategory() {
        return purchaseCategory;
    }

    public void setPurchaseCategory(Integer purchaseCategory) {
        this.purchaseCategory = purchaseCategory;
    }

    public String getNoticeCode() {
        return noticeCode;
    }

    public void setNoticeCode(String noticeCode) {
        this.noticeCode = noticeCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgTwoName() {
        return orgTwoName;
    }

    public void setOrgTwoName(String orgTwoName) {
        this.orgTwoName = orgTwoName;
    }

    public Long getProjectDepartmentId() {
        return projectDepartmentId;
    }

    public void setProjectDepartmentId(Long projectDepartmentId) {
        this.projectDepartmentId = projectDepartmentId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public Date getOfferEndTime() {
        return offerEndTime;
    }

    public void setOfferEndTime(Date offerEndTime) {
        this.offerEndTime = offerEndTime;
    }

    public Date getBidEndTime() {
        return bidEndTime;
    }

    public void setBidEndTime(Date bidEndTime) {
        this.bidEndTime = bidEndTime;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public Date getDeadlineDate() {
        return deadlineDate;
    }

    public void setDeadlineDate(Date deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns the live list, not a copy: adding or removing entries changes what this notice
     * holds.
     */
    public List<SignEntity> getSignList() {
        return signList;
    }

    /**
     * Replaces the whole list; passing null undoes the empty default and leaves the field null.
     */
    public void setSignList(List<SignEntity> signList) {
        this.signList = signList;
    }

    /**
     * Same as getSignList: the returned list is the stored one.
     */
    public List<NoticeFileEntity> getNoticeFileList() {
        return noticeFileList;
    }

    public void setNoticeFileList(List<NoticeFileEntity> noticeFileList) {
        this.noticeFileList = noticeFileList;
    }
}
