/*
 * Holds one record as a mutable bean with no logic; it is the argument of IInstoreApi.addYzdj and
 * the payload type of selectYzxxByCode, as declared in InstoreHystrix. Annotated reference ids
 * follow the same getter and setter pattern as YysqVO, each beside an independent name string.
 * kzsjTime and basjTime use a fixed yyyy-MM-dd GMT+8 JSON pattern. baqk and zt hold Integer codes
 * of the kind defined in SealmBaqkConsts and SealmYzztConsts.
 */
package com.lorlalio.business.sealm.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * Adds only private fields and plain accessors to BaseVO; no setter validates or changes any other
 * field, so any value may be null.
 */
public class YzdjVO extends BaseVO {


    /**
     * Kept at 1L; changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    //单据编号
    private String billCode;

    //印章申请id
    private Long yzsqId;

    //印章类别
    private Long yzlbId;

    private String yzlbName;

    //印章级别
    private Long yzjbId;

    private String yzjbName;

    //用印类型
    private Long yylxId;

    private String yylxName;

    //刻字专用
    private String kzzy;

    //所属单位
    private Long ssdwId;

    /**
     * Independent of ssdwId, whose getter uses refer code idm-org; setting the id leaves this name
     * as it was.
     */
    private String ssdwName;

    //当前保管人
    private Long dqbgrId;

    private String dqbgrName;

    //刻制时间
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date kzsjTime;

    //备案情况
    private Integer baqk;

    //备案时间
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date basjTime;

    //备案单位
    private Long badwId;

    /**
     * Unlike ssdwId, bzdwId and gldwId, badwId has no refer annotations, so no refer code is tied
     * to it; within this class, badwName is set only through setBadwName.
     */
    private String badwName;

    //刻制单位
    private Long scdwId;

    /**
     * scdwId likewise has no refer annotations, and only scdwName's own setter changes scdwName.
     */
    private String scdwName;

    //状态
    private Integer zt;

    //备注
    private String remark;

    //所属组织
    private Long orgId;

    private String orgName;

    //是否印章申请
    private Integer sfYzsq;

    private Date beginDate;

    private Date endDate;

    //单据状态
    private Integer billState;

    //制单人
    private String createUserName;

    //修改人
    private String updateUserName;

    //印章编号
    private String yzbh;

    //刻字专用简称
    private String kzzyjc;

    /**
     * Its getter uses refer code idm-org, like ssdwId, gldwId and orgId.
     */
    private Long bzdwId;

    private String bzdwName;

    //管理单位
    private Long gldwId;

    private String gldwName;

    //消息来源
    private Integer messageFrom;

    //标段id;
    private Long bidId;

    //标段编码
    private String bidCode;

    /**
     * An Integer with no constants here; it is null until set.
     */
    private Integer sjxzfs;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getYzsqId() {
        return yzsqId;
    }

    public void setYzsqId(Long yzsqId) {
        this.yzsqId = yzsqId;
    }

    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getYzlbId() {
        return yzlbId;
    }

    @ReferDeserialTransfer
    public void setYzlbId(Long yzlbId) {
        this.yzlbId = yzlbId;
    }

    public String getYzlbName() {
        return yzlbName;
    }

    public void setYzlbName(String yzlbName) {
        this.yzlbName = yzlbName;
    }

    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getYzjbId() {
        return yzjbId;
    }

    @ReferDeserialTransfer
    public void setYzjbId(Long yzjbId) {
        this.yzjbId = yzjbId;
    }

    public String getYzjbName() {
        return yzjbName;
    }

    public void setYzjbName(String yzjbName) {
        this.yzjbName = yzjbName;
    }

    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getYylxId() {
        return yylxId;
    }

    @ReferDeserialTransfer
    public void setYylxId(Long yylxId) {
        this.yylxId = yylxId;
    }

    public String getYylxName() {
        return yylxName;
    }

    public void setYylxName(String yylxName) {
        this.yylxName = yylxName;
    }

    public String getKzzy() {
        return kzzy;
    }

    public void setKzzy(String kzzy) {
        this.kzzy = kzzy;
    }

    @ReferSerialTransfer(referCode = "idm-org")
    public Long getSsdwId() {
        return ssdwId;
    }

    @ReferDeserialTransfer
    public void setSsdwId(Long ssdwId) {
        this.ssdwId = ssdwId;
    }

    public String getSsdwName() {
        return ssdwName;
    }

    public void setSsdwName(String ssdwName) {
        this.ssdwName = ssdwName;
    }

    /**
     * Refer code idm-user; dqbgrId is the only user reference in this class.
     */
    @ReferSerialTransfer(referCode = "idm-user")
    public Long getDqbgrId() {
        return dqbgrId;
    }

    @ReferDeserialTransfer
    public void setDqbgrId(Long dqbgrId) {
        this.dqbgrId = dqbgrId;
    }

    public String getDqbgrName() {
        return dqbgrName;
    }

    public void setDqbgrName(String dqbgrName) {
        this.dqbgrName = dqbgrName;
    }

    /**
     * kzsjTime keeps only the date on output. For example, an instant at 20:00 UTC is 04:00 the
     * next day in GMT+8 and is written as that next day's date.
     */
    public Date getKzsjTime() {
        return kzsjTime;
    }

    /**
     * A yyyy-MM-dd string read into this field becomes midnight of that day in GMT+8, which is
     * 16:00 of the previous day in UTC.
     */
    public void setKzsjTime(Date kzsjTime) {
        this.kzsjTime = kzsjTime;
    }

    /**
     * baqk holds an Integer code such as YBA = 0 or WBA = 1 from SealmBaqkConsts; a null baqk
     * compared with the int 0 throws NullPointerException.
     */
    public Integer getBaqk() {
        return baqk;
    }

    public void setBaqk(Integer baqk) {
        this.baqk = baqk;
    }

    /**
     * basjTime uses the same date-only GMT+8 pattern as kzsjTime; nothing here checks that it is
     * not earlier than kzsjTime.
     */
    public Date getBasjTime() {
        return basjTime;
    }

    public void setBasjTime(Date basjTime) {
        this.basjTime = basjTime;
    }

    public Long getBadwId() {
        return badwId;
    }

    public void setBadwId(Long badwId) {
        this.badwId = badwId;
    }

    public String getBadwName() {
        return badwName;
    }

    public void setBadwName(String badwName) {
        this.badwName = badwName;
    }

    public Long getScdwId() {
        return scdwId;
    }

    public void setScdwId(Long scdwId) {
        this.scdwId = scdwId;
    }

    public String getScdwName() {
        return scdwName;
    }

    public void setScdwName(String scdwName) {
        this.scdwName = scdwName;
    }

    /**
     * zt takes codes like those in SealmYzztConsts, so code that maps zt to labels must not assume
     * consecutive numbers.
     */
    public Integer getZt() {
        return zt;
    }

    public void setZt(Integer zt) {
        this.zt = zt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @ReferSerialTransfer(referCode = "idm-org")
    public Long getOrgId() {
        return orgId;
    }

    @ReferDeserialTransfer
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Integer getSfYzsq() {
        return sfYzsq;
    }

    public void setSfYzsq(Integer sfYzsq) {
        this.sfYzsq = sfYzsq;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * yzbh is a plain String with no format or uniqueness check in this class; selectYzxxByCode
     * takes a String of the same name.
     */
    public String getYzbh() {
        return yzbh;
    }

    public void setYzbh(String yzbh) {
        this.yzbh = yzbh;
    }

    public String getKzzyjc() {
        return kzzyjc;
    }

    public void setKzzyjc(String kzzyjc) {
        this.kzzyjc = kzzyjc;
    }

    @ReferSerialTransfer(referCode = "idm-org")
    public Long getBzdwId() {
        return bzdwId;
    }

    @ReferDeserialTransfer
    public void setBzdwId(Long bzdwId) {
        this.bzdwId = bzdwId;
    }

    public String getBzdwName() {
        return bzdwName;
    }

    public void setBzdwName(String bzdwName) {
        this.bzdwName = bzdwName;
    }

    /**
     * Refer code idm-org, the same as getSsdwId and getBzdwId.
     */
    @ReferDeserialTransfer
    @ReferSerialTransfer(referCode = "idm-org")
    public Long getGldwId() {
        return gldwId;
    }

    @ReferDeserialTransfer
    public void setGldwId(Long gldwId) {
        this.gldwId = gldwId;
    }

    public String getGldwName() {
        return gldwName;
    }

    public void setGldwName(String gldwName) {
        this.gldwName = gldwName;
    }

    public Integer getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(Integer messageFrom) {
        this.messageFrom = messageFrom;
    }

    /**
     * bidId and bidCode carry no refer annotations and are set independently of each other.
     */
    public Long getBidId() {
        return bidId;
    }

    public void setBidId(Long bidId) {
        this.bidId = bidId;
    }

    public String getBidCode() {
        return bidCode;
    }

    public void setBidCode(String bidCode) {
        this.bidCode = bidCode;
    }

    public Integer getSjxzfs() {
        return sjxzfs;
    }

    public void setSjxzfs(Integer sjxzfs) {
        this.sjxzfs = sjxzfs;
    }
}
