/*
 * Carries the header of a project pushed to an external tendering platform, plus its list of
 * package objects. The fields cover identity, tenderee and contact, project manager, location,
 * classification codes and bidding rules. Most coded settings are Strings holding the numeric
 * codes listed in each annotation, and nothing checks that a value is one of those codes. Like the
 * item class, it only stores and returns values. Its one initialized field is packageList, which
 * starts as an empty ArrayList.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ApiModel("推送CEC平台-主表信息")
public class CecPushMainVO implements Serializable {

    /**
     * Fixed serialization version. Changing it breaks deserialization of instances written with
     * the old value.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "项目编号（单据编号）")
    private String schCode;

    @ApiModelProperty(value = "项目名称（包名称）")
    private String schName;

    @ApiModelProperty(value = "采购人（录入人）")
    private String tendereeName;

    /**
     * The two classification levels go in pairs per their labels: first level 10 with second level
     * 1, and first level 20 with second level 10. The pairing is not enforced, so both must be set
     * together.
     */
    @ApiModelProperty(value = "项目分类（一级）工程物资类对应10，工程分包类对应20")
    private String bidType;

    @ApiModelProperty(value = "项目分类（二级）工程物资类对应1，工程分包类对应10")
    private String bidTypeSecond;

    /**
     * Per its label, "-1" means unrestricted.
     */
    @ApiModelProperty(value = "项目性质 不限-1")
    private String projectType;

    @ApiModelProperty(value = "代理机构名称")
    private String agentName;

    @ApiModelProperty(value = "招标人(项目单位)名称")
    private String tendereeNameOrg;

    /**
     * Code 10 is commissioned tendering and code 20 is self-organized tendering. The value is
     * independent of whether agentName is filled.
     */
    @ApiModelProperty(value = "招标组织方式 10-委托招标 20-自主招标")
    private String bidOrganizationWay;

    @ApiModelProperty(value = "主招标人(项目单位)联系人")
    private String tendereeLinkName;

    @ApiModelProperty(value = "主招标人(项目单位)联系人电话")
    private String tendereeLinkMobile;

    @ApiModelProperty(value = "项目经理名称")
    private String pmName;

    /**
     * The only numeric identifier in this class is Long, so it is null when unset rather than 0.
     */
    @ApiModelProperty(value = "项目经理id")
    private Long pmId;

    /**
     * The label allows a user name, ID number or phone number and marks the phone number as the
     * one used.
     */
    @ApiModelProperty(value = "用户名/身份证号/手机号（手机号）")
    private String userName;

    @ApiModelProperty(value = "项目所属省份")
    private String projectareaProvince;

    @ApiModelProperty(value = "项目所属市")
    private String projectareaCity;

    /**
     * Code 260 stands for "other".
     */
    @ApiModelProperty(value = "行业类别 其他-260")
    private String industryCategory;

    /**
     * Project classification codes: 10 annual agreement, 20 monthly centralized purchase, 30
     * non-project, 40 project. Despite the shared name, this is unrelated to CecPushItemVO's
     * itemType.
     */
    @ApiModelProperty(value = "项目分类 10-年度协议类 20-月度集采类 30-非项目类 40-项目类")
    private String itemType;

    @ApiModelProperty(value = "竞价过程是否公布竞价供应商总数量 1-是 0-否")
    private String isPublishSupplierCount;

    /**
     * 1 means the whole lot is bid as one total and 0 means each item is bid separately.
     * biddingMold picks forward (0) or reverse (1) bidding.
     */
    @ApiModelProperty(value = "竞价类型 1-总项竞价 0-单项竞价")
    private String biddingType;

    @ApiModelProperty(value = "竞价方式 0-正向竞价 1-反向竞价")
    private String biddingMold;

    /**
     * 0 means no extension, 1 automatic and 2 manual. The two minute counts that follow are text,
     * and no check ties the total to the interval or to this mode.
     */
    @ApiModelProperty(value = "延时方式 0-无延时 1-自动延时 2-手动延时")
    private String isDelay;

    @ApiModelProperty(value = "延时间隔（分钟数）")
    private String delayTimeInterval;

    @ApiModelProperty(value = "延时总和（分钟数）")
    private String delayTimeTotal;

    /**
     * Unlike the other 1/0 flags, this one uses 1 for allowed and 2 for not allowed, so "0" is not
     * one of its listed values.
     */
    @ApiModelProperty(value = "是否延时报价 1-允许 2-不允许")
    private String isLimitQuote;

    @ApiModelProperty(value = "是否可查看排名 1-是 0-否")
    private String isViewRanking;

    @ApiModelProperty(value = "是否分标段 1-是 0-否")
    private String hasPackage;

    @ApiModelProperty(value = "建项是否上传采购文件 1-是 0-否")
    private String isUploadPurchaseFile;

    /**
     * Starts as an empty ArrayList, so a new instance returns an empty list, not null, until
     * setPackageList(null) is called.
     */
    @ApiModelProperty(value = "标段包列表")
    private List<CecPushPackageVO> packageList = new ArrayList<>();

    public String getSchCode() {
        return schCode;
    }

    public void setSchCode(String schCode) {
        this.schCode = schCode;
    }

    public String getSchName() {
        return schName;
    }

    public void setSchName(String schName) {
        this.schName = schName;
    }

    public String getTendereeName() {
        return tendereeName;
    }

    public void setTendereeName(String tendereeName) {
        this.tendereeName = tendereeName;
    }

    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public String getBidTypeSecond() {
        return bidTypeSecond;
    }

    public void setBidTypeSecond(String bidTypeSecond) {
        this.bidTypeSecond = bidTypeSecond;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getTendereeNameOrg() {
        return tendereeNameOrg;
    }

    public void setTendereeNameOrg(String tendereeNameOrg) {
        this.tendereeNameOrg = tendereeNameOrg;
    }

    public String getBidOrganizationWay() {
        return bidOrganizationWay;
    }

    public void setBidOrganizationWay(String bidOrganizationWay) {
        this.bidOrganizationWay = bidOrganizationWay;
    }

    public String getTendereeLinkName() {
        return tendereeLinkName;
    }

    public void setTendereeLinkName(String tendereeLinkName) {
        this.tendereeLinkName = tendereeLinkName;
    }

    public String getTendereeLinkMobile() {
        return tendereeLinkMobile;
    }

    public void setTendereeLinkMobile(String tendereeLinkMobile) {
        this.tendereeLinkMobile = tendereeLinkMobile;
    }

    public String getPmName() {
        return pmName;
    }

    public void setPmName(String pmName) {
        this.pmName = pmName;
    }

    public Long getPmId() {
        return pmId;
    }

    public void setPmId(Long pmId) {
        this.pmId = pmId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProjectareaProvince() {
        return projectareaProvince;
    }

    public void setProjectareaProvince(String projectareaProvince) {
        this.projectareaProvince = projectareaProvince;
    }

    public String getProjectareaCity() {
        return projectareaCity;
    }

    public void setProjectareaCity(String projectareaCity) {
        this.projectareaCity = projectareaCity;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getIsPublishSupplierCount() {
        return isPublishSupplierCount;
    }

    public void setIsPublishSupplierCount(String isPublishSupplierCount) {
        this.isPublishSupplierCount = isPublishSupplierCount;
    }

    public String getBiddingType() {
        return biddingType;
    }

    public void setBiddingType(String biddingType) {
        this.biddingType = biddingType;
    }

    public String getBiddingMold() {
        return biddingMold;
    }

    public void setBiddingMold(String biddingMold) {
        this.biddingMold = biddingMold;
    }

    public String getIsDelay() {
        return isDelay;
    }

    public void setIsDelay(String isDelay) {
        this.isDelay = isDelay;
    }

    public String getDelayTimeInterval() {
        return delayTimeInterval;
    }

    public void setDelayTimeInterval(String delayTimeInterval) {
        this.delayTimeInterval = delayTimeInterval;
    }

    public String getDelayTimeTotal() {
        return delayTimeTotal;
    }

    public void setDelayTimeTotal(String delayTimeTotal) {
        this.delayTimeTotal = delayTimeTotal;
    }

    public String getIsLimitQuote() {
        return isLimitQuote;
    }

    public void setIsLimitQuote(String isLimitQuote) {
        this.isLimitQuote = isLimitQuote;
    }

    public String getIsViewRanking() {
        return isViewRanking;
    }

    public void setIsViewRanking(String isViewRanking) {
        this.isViewRanking = isViewRanking;
    }

    public String getHasPackage() {
        return hasPackage;
    }

    public void setHasPackage(String hasPackage) {
        this.hasPackage = hasPackage;
    }

    public String getIsUploadPurchaseFile() {
        return isUploadPurchaseFile;
    }

    public void setIsUploadPurchaseFile(String isUploadPurchaseFile) {
        this.isUploadPurchaseFile = isUploadPurchaseFile;
    }

    /**
     * Returns the live list, not a copy, so callers can add packages directly and the change shows
     * in this object.
     */
    public List<CecPushPackageVO> getPackageList() {
        return packageList;
    }

    /**
     * Replaces the list by reference with no copy or null check. Later changes to the passed list
     * appear here, and passing null makes the getter return null.
     */
    public void setPackageList(List<CecPushPackageVO> packageList) {
        this.packageList = packageList;
    }
}
