/*
 * Carries an inquiry notice to and from the client: the notice's own fields, three child lists
 * that start empty, and fields about the caller alone. NoticeServiceImpl.queryDetails maps the
 * notice into it, narrows signList to the caller's sign-up and copies signId, signStatus and
 * supSignStatus from it; queryBiddingDetail then sets rankNum. When a client posts one,
 * saveOrUpdate reads only the notice id and the first signList entry.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An inquiry notice; the supplier's lists add the caller's sign-up (signId, signStatus, supSignStatus), the bidding detail its rank (rankNum).
 */
public class NoticeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Mirrors the notice's inviteId; saveOrUpdate copies the stored notice's value onto each new
     * offer row, not the value posted here.
     */
    private Long inviteId;

    /**
     * Like inviteId, the stored notice's talkNum is copied onto each new offer row.
     */
    private Integer talkNum;

    private Integer newFlag;

    private Integer supStatus;

    private Integer billState;

    private String systemId;

    private Integer purchaseCategory;

    private String noticeCode;

    private String packageName;

    private String packageCode;

    private Long orgId;

    private String orgName;

    private String orgTwoName;

    private Long projectDepartmentId;

    private String projectName;

    /**
     * saveOrUpdate checks the stored notice's offer end time, not this copy: a quote after it is
     * refused, and a null value sets no limit.
     */
    private Date offerEndTime;

    private Date bidEndTime;

    private Date transactionDate;

    private Date deadlineDate;

    private String memo;

    /**
     * Id of the caller's sign-up; it stays null when queryDetails finds none.
     */
    private Long signId;

    /**
     * This field and supSignStatus are copied from the caller's sign-up and stay null when there
     * is none.
     */
    private Integer signStatus;

    private Integer supSignStatus;

    /**
     * Set only by queryBiddingDetail, and only when the caller's latest offer carries moneyTax; it
     * stays null otherwise.
     */
    private Integer rankNum;

    /**
     * In the supplier's views this list holds at most the caller's sign-up; on a posted quote,
     * only its first entry is read.
     */
    private List<SignVO> signList = new ArrayList<>();

    /**
     * This list and winbidList start empty, so readers get an empty list rather than null unless a
     * setter passes null.
     */
    private List<NoticeFileVO> noticeFileList = new ArrayList<>();

    private List<NoticeWinbidVO> winbidList = new ArrayList<>();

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

    public Long getSignId() {
        return signId;
    }

    public void setSignId(Long signId) {
        this.signId = signId;
    }

    public Integer getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }

    public Integer getSupSignStatus() {
        return supSignStatus;
    }

    public void setSupSignStatus(Integer supSignStatus) {
        this.supSignStatus = supSignStatus;
    }

    public Integer getRankNum() {
        return rankNum;
    }

    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    public List<SignVO> getSignList() {
        return signList;
    }

    /**
     * Stores null as given, which replaces the empty-list default.
     */
    public void setSignList(List<SignVO> signList) {
        this.signList = signList;
    }

    public List<NoticeFileVO> getNoticeFileList() {
        return noticeFileList;
    }

    public void setNoticeFileList(List<NoticeFileVO> noticeFileList) {
        this.noticeFileList = noticeFileList;
    }

    public List<NoticeWinbidVO> getWinbidList() {
        return winbidList;
    }

    public void setWinbidList(List<NoticeWinbidVO> winbidList) {
        this.winbidList = winbidList;
    }
}
