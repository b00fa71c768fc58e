/*
 * Holds one bid section of a negotiation push message: its code, name and tax settings plus the
 * supplier quotes as CecTalkBidderVO entries. Getters and setters pass fields straight through, so
 * nothing here checks tax against taxWay or the bidder entries.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ApiModel("CEC推送-过程谈判标段主表数据")
public class CecTalkPackageVO implements Serializable {

    private static final long serialVersionUID = 1L;
    @ApiModelProperty("标段编号")
    private String packageCode;
    @ApiModelProperty("标段名称")
    private String packageName;
    @ApiModelProperty("税率")
    private BigDecimal tax;
    /**
     * Kept as the string codes "10" or "20" per the annotation, and not matched against tax or the
     * bidders' taxPoint here.
     */
    @ApiModelProperty("税率填写人 10-采购人 20-供应商")
    private String taxWay;
    @ApiModelProperty("标段标识")
    private String tenderingSid;
    @ApiModelProperty("供应商报价信息列表")
    private List<CecTalkBidderVO> bidderList = new ArrayList();
    /**
     * The annotation says callers need not send it; nothing in this class generates it.
     */
    @ApiModelProperty("请求唯一标识(系统内部生成，无需传入)")
    private String requestId;

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public String getTaxWay() {
        return taxWay;
    }

    public void setTaxWay(String taxWay) {
        this.taxWay = taxWay;
    }

    public String getTenderingSid() {
        return tenderingSid;
    }

    public void setTenderingSid(String tenderingSid) {
        this.tenderingSid = tenderingSid;
    }

    public List<CecTalkBidderVO> getBidderList() {
        return bidderList;
    }

    public void setBidderList(List<CecTalkBidderVO> bidderList) {
        this.bidderList = bidderList;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
