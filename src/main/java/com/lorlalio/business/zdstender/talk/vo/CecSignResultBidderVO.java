/*
 * Describes one supplier within a sign-up result, as a plain serializable bean. It holds the
 * unified social credit code, the contact person's name, ID number and phone, and the files the
 * supplier submitted, each through a plain getter and setter. The file list starts empty; the
 * other fields start null.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 供应商报名信息
 */
@ApiModel("CEC推送-报名结果供应商信息")
public class CecSignResultBidderVO implements Serializable {

	private static final long serialVersionUID = 1L;
	
    @ApiModelProperty(value = "统一社会信用代码")
    private String busLicenseCode;

    /**
     * Initialized to an empty list, so a bidder with no files reads as empty rather than null,
     * unless setFileList(null) is called.
     */
    @ApiModelProperty(value = "文件列表")
    private List<CecSignResultFileVO> fileList = new ArrayList<>();

    @ApiModelProperty(value = "报价人系统姓名")
    private String bidderUserName;

    @ApiModelProperty(value = "报价人系统身份证号")
    private String bidderUserIdCard;

    @ApiModelProperty(value = "报价人系统电话")
    private String bidderUserMobile;

    public String getBusLicenseCode() {
        return busLicenseCode;
    }

    public void setBusLicenseCode(String busLicenseCode) {
        this.busLicenseCode = busLicenseCode;
    }

    /**
     * Returns the live list, so a file added through it updates this bidder directly. The setter
     * below stores the caller's list reference unchanged.
     */
    public List<CecSignResultFileVO> getFileList() {
        return fileList;
    }

    public void setFileList(List<CecSignResultFileVO> fileList) {
        this.fileList = fileList;
    }

    public String getBidderUserName() {
        return bidderUserName;
    }

    public void setBidderUserName(String bidderUserName) {
        this.bidderUserName = bidderUserName;
    }

    public String getBidderUserIdCard() {
        return bidderUserIdCard;
    }

    public void setBidderUserIdCard(String bidderUserIdCard) {
        this.bidderUserIdCard = bidderUserIdCard;
    }

    public String getBidderUserMobile() {
        return bidderUserMobile;
    }

    public void setBidderUserMobile(String bidderUserMobile) {
        this.bidderUserMobile = bidderUserMobile;
    }
}
