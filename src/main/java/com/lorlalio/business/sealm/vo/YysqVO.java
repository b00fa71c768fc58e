/*
 * Holds one record as a mutable bean with no logic; it is the argument type of IInstoreApi.addYysq
 * as declared in InstoreHystrix. Most reference ids sit beside a name string. Each annotated id
 * follows one pattern: its getter is tagged @ReferSerialTransfer with a refer code, and its setter
 * is tagged @ReferDeserialTransfer; a new reference field should copy that pairing. Only yyDate
 * has a fixed JSON date pattern. No field is validated or defaulted, so any of them may be null
 * after deserialization.
 */
package com.lorlalio.business.sealm.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * Adds only private fields and plain accessors to BaseVO; each getter returns exactly the last
 * value set, including null, and no setter touches any other field.
 */
public class YysqVO extends BaseVO {


    /**
     * Kept at 1L for Java serialization; changing it makes streams written with the old value fail
     * with InvalidClassException when read back.
     */
    private static final long serialVersionUID = 1L;

    //单据编号
    private String billCode;

    //申请单位
    private Long sqdwId;

    /**
     * Independent of sqdwId: setting either one leaves the other as it was, so a caller that
     * changes the id must also set this name to keep the two in step.
     */
    private String sqdwName;

    //申请项目
    private Long sqxmId;

    private String sqxmName;

    //申请人
    private Long sqrId;

    private String sqrName;

    //用印日期
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date yyDate;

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

    //主控部门
    private Long zkbmId;

    private String zkbmName;

    //份数
    private Integer fs;

    private String yzm;

    //用印事由
    private String yyReason;

    /**
     * Its getter uses refer code sealm-yyzd, the only use of that code in this class; yysxName and
     * yysxCode are separate fields that this class never fills from the id.
     */
    private Long yysxId;

    private String yysxName;

    private String yysxCode;

    //用印次数
    private String yycs;

    private String djlj;

    //消息来源
    private Integer messageFrom;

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

    //标段id
    private Long bidId;

    //标段编码
    private String bidCode;

    //印章持有人
    private Long yzcyrId;

    private String yzcyrName;

    /**
     * An Integer with no initial value, so it is null on a new instance; an expression like xgcs +
     * 1 then unboxes null and throws NullPointerException.
     */
    private Integer xgcs;

    //更改前用印单
    private Long yybdId;

    //用印印章id
    private Long yzbhId;

    /**
     * yzbhCode and yzbhName are set apart from yzbhId, whose getter uses refer code sealm-zzyz;
     * changing the id leaves both strings unchanged.
     */
    private String yzbhCode;

    private String yzbhName;

    //附件
    private Long attachmentFileId;

    //附件名称
    private String attachmentFileName;

    //签章状态
    private String signatureStatus;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    /**
     * Tagged with refer code idm-org; getSqxmId and getOrgId use the same code, while only
     * getZkbmId uses idm-dept.
     */
    @ReferSerialTransfer(referCode = "idm-org")
    public Long getSqdwId() {
        return sqdwId;
    }

    @ReferDeserialTransfer
    public void setSqdwId(Long sqdwId) {
        this.sqdwId = sqdwId;
    }

    public String getSqdwName() {
        return sqdwName;
    }

    public void setSqdwName(String sqdwName) {
        this.sqdwName = sqdwName;
    }

    @ReferSerialTransfer(referCode = "idm-org")
    public Long getSqxmId() {
        return sqxmId;
    }

    @ReferDeserialTransfer
    public void setSqxmId(Long sqxmId) {
        this.sqxmId = sqxmId;
    }

    public String getSqxmName() {
        return sqxmName;
    }

    public void setSqxmName(String sqxmName) {
        this.sqxmName = sqxmName;
    }

    /**
     * Refer code idm-user, shared only with getYzcyrId in this class.
     */
    @ReferSerialTransfer(referCode = "idm-user")
    public Long getSqrId() {
        return sqrId;
    }

    @ReferDeserialTransfer
    public void setSqrId(Long sqrId) {
        this.sqrId = sqrId;
    }

    public String getSqrName() {
        return sqrName;
    }

    public void setSqrName(String sqrName) {
        this.sqrName = sqrName;
    }

    /**
     * Jackson writes and reads yyDate as yyyy-MM-dd in GMT+8, so the time of day is lost. For
     * example, an instant at 20:00 UTC is 04:00 the next day in GMT+8 and serializes as that next
     * day's date.
     */
    public Date getYyDate() {
        return yyDate;
    }

    public void setYyDate(Date yyDate) {
        this.yyDate = yyDate;
    }

    public Long getYzsqId() {
        return yzsqId;
    }

    public void setYzsqId(Long yzsqId) {
        this.yzsqId = yzsqId;
    }

    /**
     * Refer code support-defdoc, also used by getYzjbId and getYylxId.
     */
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

    @ReferSerialTransfer(referCode = "idm-dept")
    public Long getZkbmId() {
        return zkbmId;
    }

    @ReferDeserialTransfer
    public void setZkbmId(Long zkbmId) {
        this.zkbmId = zkbmId;
    }

    public String getZkbmName() {
        return zkbmName;
    }

    public void setZkbmName(String zkbmName) {
        this.zkbmName = zkbmName;
    }

    /**
     * An Integer count that may be null; nothing in this class checks that it is positive.
     */
    public Integer getFs() {
        return fs;
    }

    public void setFs(Integer fs) {
        this.fs = fs;
    }

    public String getYzm() {
        return yzm;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }

    public String getYyReason() {
        return yyReason;
    }

    public void setYyReason(String yyReason) {
        this.yyReason = yyReason;
    }

    @ReferSerialTransfer(referCode = "sealm-yyzd")
    public Long getYysxId() {
        return yysxId;
    }

    @ReferDeserialTransfer
    public void setYysxId(Long yysxId) {
        this.yysxId = yysxId;
    }

    public String getYysxName() {
        return yysxName;
    }

    public void setYysxName(String yysxName) {
        this.yysxName = yysxName;
    }

    public String getYysxCode() {
        return yysxCode;
    }

    public void setYysxCode(String yysxCode) {
        this.yysxCode = yysxCode;
    }

    /**
     * yycs is a String, not a number, so arithmetic needs parsing first, and a value like "two"
     * makes Integer.parseInt throw NumberFormatException.
     */
    public String getYycs() {
        return yycs;
    }

    public void setYycs(String yycs) {
        this.yycs = yycs;
    }

    public String getDjlj() {
        return djlj;
    }

    public void setDjlj(String djlj) {
        this.djlj = djlj;
    }

    public Integer getMessageFrom() {
        return messageFrom;
    }

    public void setMessageFrom(Integer messageFrom) {
        this.messageFrom = messageFrom;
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

    /**
     * An Integer flag of the kind SealmCommonConsts defines, with YES = 1 and NO = 0. When unset
     * it is null, so SealmCommonConsts.YES.equals(getSfYzsq()) gives false, while comparing it
     * with the int 1 throws NullPointerException.
     */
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

    /**
     * An Integer state; compare it with equals, since == between two Integer objects compares
     * references for values outside the -128 to 127 cache.
     */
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
     * bidId and bidCode carry no refer annotations, so no refer code is tied to them, unlike the
     * organisation and user ids above.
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

    @ReferSerialTransfer(referCode = "idm-user")
    public Long getYzcyrId() {
        return yzcyrId;
    }

    @ReferDeserialTransfer
    public void setYzcyrId(Long yzcyrId) {
        this.yzcyrId = yzcyrId;
    }

    public String getYzcyrName() {
        return yzcyrName;
    }

    public void setYzcyrName(String yzcyrName) {
        this.yzcyrName = yzcyrName;
    }

    public Integer getXgcs() {
        return xgcs;
    }

    public void setXgcs(Integer xgcs) {
        this.xgcs = xgcs;
    }

    public Long getYybdId() {
        return yybdId;
    }

    public void setYybdId(Long yybdId) {
        this.yybdId = yybdId;
    }

    @ReferSerialTransfer(referCode = "sealm-zzyz")
    public Long getYzbhId() {
        return yzbhId;
    }

    @ReferDeserialTransfer
    public void setYzbhId(Long yzbhId) {
        this.yzbhId = yzbhId;
    }

    public String getYzbhCode() {
        return yzbhCode;
    }

    public void setYzbhCode(String yzbhCode) {
        this.yzbhCode = yzbhCode;
    }

    public String getYzbhName() {
        return yzbhName;
    }

    public void setYzbhName(String yzbhName) {
        this.yzbhName = yzbhName;
    }

    /**
     * attachmentFileId and attachmentFileName are set separately; replacing the id leaves the old
     * name in place until setAttachmentFileName is called.
     */
    public Long getAttachmentFileId() {
        return attachmentFileId;
    }

    public void setAttachmentFileId(Long attachmentFileId) {
        this.attachmentFileId = attachmentFileId;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        this.attachmentFileName = attachmentFileName;
    }

    /**
     * signatureStatus is free text with no constants here, so comparisons must use equals and
     * match case exactly.
     */
    public String getSignatureStatus() {
        return signatureStatus;
    }

    public void setSignatureStatus(String signatureStatus) {
        this.signatureStatus = signatureStatus;
    }
}
