/*
 * Carries the sign-up result for one bid package. It holds the package code, the tendering
 * identifier, a request identifier and a list of bidder entries, and each bidder entry holds its
 * own file list. All fields use plain getters and setters without checks.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 标段包-报名结果信息
 */
@ApiModel("CEC推送-报名结果主表数据")
public class CecSignResultVO implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "标段编号")
    private String packageCode;

    @ApiModelProperty(value = "标段标识(建项传入则返回)")
    private String tenderingSid;

    /**
     * Starts empty, so a result with no bidders reads as an empty list rather than null, unless
     * setMainList(null) replaces it.
     */
    @ApiModelProperty(value = "供应商报名信息列表")
    private List<CecSignResultBidderVO> mainList = new ArrayList<>();

    /**
     * Nothing in this class generates the value; it stays null until some caller sets it.
     */
    @ApiModelProperty(value = "请求唯一标识(系统内部生成，无需传入)")
    private String requestId;

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getTenderingSid() {
        return tenderingSid;
    }

    public void setTenderingSid(String tenderingSid) {
        this.tenderingSid = tenderingSid;
    }

    public List<CecSignResultBidderVO> getMainList() {
        return mainList;
    }

    public void setMainList(List<CecSignResultBidderVO> mainList) {
        this.mainList = mainList;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
