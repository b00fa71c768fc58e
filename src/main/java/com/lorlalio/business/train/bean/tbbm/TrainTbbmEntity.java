/*
 * Holds one row of the ejc_train_bid_sign table for MyBatis-Plus: @TableName binds the class to
 * the table, each @TableField binds a private field to its column, and the accessors below read
 * and write those fields with no checks or conversion. Id fields and their matching name fields
 * are set separately, so nothing here keeps an id and its name in step. Every field uses a wrapper
 * or reference type, so any of them can be null. Columns beyond these come from BaseEntity.
 */
package com.lorlalio.business.train.bean.tbbm;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 投标标书实体类
 *
 */
@TableName("ejc_train_bid_sign")
public class TrainTbbmEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 标书编号
     */
    @TableField("bill_code")
    private String billCode;

    /**
     * 所属单位
     */
    @TableField("org_id")
    private Long orgId;

    /**
     * 所属单位名称
     */
    @TableField("org_name")
    private String orgName;

    /**
     * 标书名称
     */
    @TableField("bill_name")
    private String billName;

    /**
     * 招标通告发布日期
     */
    @TableField("announcement_date")
    private Date announcementDate;

    /**
     * 招标单位
     */
    @TableField("tenderer_id")
    private Long tendererId;

    /**
     * 招标单位名称
     */
    @TableField("tenderer_name")
    private String tendererName;

    /**
     * 几标段
     */
    @TableField("block_num")
    private BigDecimal blockNum;

    /**
     * 建设单位负责人
     */
    @TableField("unit_leader_id")
    private Long unitLeaderId;

    /**
     * 建设单位负责人名称
     */
    @TableField("unit_leader_name")
    private String unitLeaderName;

    /**
     * 建设单位负责人电话
     */
    @TableField("leader_tel")
    private Long leaderTel;

    /**
     * 投标负责人
     */
    @TableField("bid_director_id")
    private Long bidDirectorId;

    /**
     * 投标负责人名称
     */
    @TableField("bid_director_name")
    private String bidDirectorName;

    /**
     * 投标负责人电话
     */
    @TableField("director_tel")
    private Long directorTel;

    /**
     * 招标代理机构
     */
    @TableField("bid_agency")
    private String bidAgency;

    /**
     * 标记机关
     */
    @TableField("mark_organ_id")
    private Long markOrganId;

    /**
     * 标记机关名称
     */
    @TableField("mark_organ_name")
    private String markOrganName;

    /**
     * 标书下载日期
     */
    @TableField("tender_down_date")
    private Date tenderDownDate;

    /**
     * 标书签收日期
     */
    @TableField("sign_date")
    private Date signDate;

    /**
     * 是否经过资格预审
     */
    @TableField("is_zgys")
    private String isZgys;

    /**
     * 所属区域
     */
    @TableField("area")
    private String area;

    /**
     * 工程所在地省
     */
    @TableField("project_place_province")
    private String projectPlaceProvince;

    /**
     * 工程所在地市
     */
    @TableField("project_place_city")
    private String projectPlaceCity;

    /**
     * 工程所在地县
     */
    @TableField("project_place_county")
    private String projectPlaceCounty;

    /**
     * 甲方单位
     */
    @TableField("jsdw_id")
    private Long jsdwId;

    /**
     * 甲方单位名称
     */
    @TableField("jsdw_name")
    private String jsdwName;

    /**
     * 业主委托人姓名
     */
    @TableField("yzwtr_name")
    private String yzwtrName;

    /**
     * 业主委托人联系方式
     */
    @TableField("yzwtr_tel")
    private Long yzwtrTel;

    /**
     * 目前投资额
     */
    @TableField("amount_now")
    private BigDecimal amountNow;

    /**
     * 投标文件截止日期和时间
     */
    @TableField("bid_open_date")
    private Date bidOpenDate;

    /**
     * 项目范围
     */
    @TableField("tender_scope")
    private String tenderScope;

    /**
     * 工程数量
     */
    @TableField("plan_num")
    private Integer planNum;

    /**
     * 工程类别
     */
    @TableField("gclb_id")
    private Long gclbId;

    /**
     * 工程类别名称
     */
    @TableField("gclb_name")
    private String gclbName;

    /**
     * 备注
     */
    @TableField("remark")
    private String remark;

    /**
     * 开工日期
     */
    @TableField("begin_date")
    private Date beginDate;

    /**
     * 竣工日期
     */
    @TableField("end_date")
    private Date endDate;

    /**
     * 标书编制前照片
     */
    @TableField("before_urls")
    private String beforeUrls;

    /**
     * 标书编制后照片
     */
    @TableField("after_urls")
    private String afterUrls;

    /**
     * 单据状态
     */
    @TableField("bill_state")
    private Integer billState;

    /**
     * 结算标志
     */
    @TableField("settle_flag")
    private Integer settleFlag;

    /**
     * 招标地点
     */
    @TableField("address")
    private String address;

    /**
     * 消息来源id
     */
    @TableField("message_from_id")
    private Long messageFromId;

    /**
     * 消息来源name
     */
    @TableField("message_from_name")
    private String messageFromName;

    /**
     * 投标信息状态Id
     */
    @TableField("bid_state_id")
    private Long bidStateId;

    /**
     * 投标信息状态名称
     */
    @TableField("bid_state_name")
    private String bidStateName;

    /**
     * 建设单位类型ID
     */
    @TableField("jsdw_type_id")
    private Long jsdwTypeId;

    /**
     * 建设单位类型名称
     */
    @TableField("jsdw_type_name")
    private String jsdwTypeName;

    /**
     * 投资主体Id
     */
    @TableField("tzzt_type_id")
    private Long tzztTypeId;

    /**
     * 投资主体名称
     */
    @TableField("tzzt_type_name")
    private String tzztTypeName;

    /**
     * 经费来源ID
     */
    @TableField("money_from_id")
    private Long moneyFromId;

    /**
     * 经费来源名称
     */
    @TableField("money_from_name")
    private String moneyFromName;

    /**
     * 标书投标类型ID
     */
    @TableField("bid_type_id")
    private Long bidTypeId;

    /**
     * 标书投标类型名称
     */
    @TableField("bid_type_name")
    private String bidTypeName;

    /**
     * 质量要求ID
     */
    @TableField("zlyq_id")
    private Long zlyqId;

    /**
     * 质量要求名称
     */
    @TableField("zlyq_name")
    private String zlyqName;

    /**
     * 单据创建者名称
     */
    @TableField("create_user_name")
    private String createUserName;

    /**
     * 单据更新者名称
     */
    @TableField("update_user_name")
    private String updateUserName;

    public String getBillCode() {
        return billCode;
    }

    /**
     * Stores the value as given; no trimming, format check or uniqueness check happens here, so
     * any rule on bill codes lives outside this class.
     */
    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    /**
     * Only orgId changes; orgName must be set on its own to match it.
     */
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public Date getAnnouncementDate() {
        return announcementDate;
    }

    /**
     * Keeps a reference to the caller's Date, not a copy, so later changes to that Date object
     * also change this field.
     */
    public void setAnnouncementDate(Date announcementDate) {
        this.announcementDate = announcementDate;
    }

    public Long getTendererId() {
        return tendererId;
    }

    public void setTendererId(Long tendererId) {
        this.tendererId = tendererId;
    }

    public String getTendererName() {
        return tendererName;
    }

    public void setTendererName(String tendererName) {
        this.tendererName = tendererName;
    }

    /**
     * BigDecimal equals also compares scale, so 2.0 and 2 are unequal under equals; use compareTo
     * to test the number of blocks.
     */
    public BigDecimal getBlockNum() {
        return blockNum;
    }

    public void setBlockNum(BigDecimal blockNum) {
        this.blockNum = blockNum;
    }

    public Long getUnitLeaderId() {
        return unitLeaderId;
    }

    public void setUnitLeaderId(Long unitLeaderId) {
        this.unitLeaderId = unitLeaderId;
    }

    public String getUnitLeaderName() {
        return unitLeaderName;
    }

    public void setUnitLeaderName(String unitLeaderName) {
        this.unitLeaderName = unitLeaderName;
    }

    /**
     * Returns null when the column is empty, so unboxing the result to long without a check throws
     * NullPointerException.
     */
    public Long getLeaderTel() {
        return leaderTel;
    }

    /**
     * Takes the number as given, with no length or range check.
     */
    public void setLeaderTel(Long leaderTel) {
        this.leaderTel = leaderTel;
    }

    public Long getBidDirectorId() {
        return bidDirectorId;
    }

    public void setBidDirectorId(Long bidDirectorId) {
        this.bidDirectorId = bidDirectorId;
    }

    public String getBidDirectorName() {
        return bidDirectorName;
    }

    public void setBidDirectorName(String bidDirectorName) {
        this.bidDirectorName = bidDirectorName;
    }

    public Long getDirectorTel() {
        return directorTel;
    }

    /**
     * Like the other phone setters here, it stores the Long unchanged, with no validation.
     */
    public void setDirectorTel(Long directorTel) {
        this.directorTel = directorTel;
    }

    public String getBidAgency() {
        return bidAgency;
    }

    public void setBidAgency(String bidAgency) {
        this.bidAgency = bidAgency;
    }

    public Long getMarkOrganId() {
        return markOrganId;
    }

    public void setMarkOrganId(Long markOrganId) {
        this.markOrganId = markOrganId;
    }

    public String getMarkOrganName() {
        return markOrganName;
    }

    public void setMarkOrganName(String markOrganName) {
        this.markOrganName = markOrganName;
    }

    public Date getTenderDownDate() {
        return tenderDownDate;
    }

    /**
     * Stores the caller's Date reference directly, the same as the other Date setters in this
     * class.
     */
    public void setTenderDownDate(Date tenderDownDate) {
        this.tenderDownDate = tenderDownDate;
    }

    public Date getSignDate() {
        return signDate;
    }

    /**
     * Nothing here checks the order of the sign date against the download date or any other date.
     */
    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    /**
     * The prequalification flag is a String rather than a Boolean, so callers compare its text;
     * null means no value was stored.
     */
    public String getIsZgys() {
        return isZgys;
    }

    public void setIsZgys(String isZgys) {
        this.isZgys = isZgys;
    }

    public String getArea() {
        return area;
    }

    /**
     * Area is free text; no lookup or code mapping is applied in this class.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getProjectPlaceProvince() {
        return projectPlaceProvince;
    }

    /**
     * Province, city and county are separate strings that are set independently, so nothing keeps
     * them consistent with one another.
     */
    public void setProjectPlaceProvince(String projectPlaceProvince) {
        this.projectPlaceProvince = projectPlaceProvince;
    }

    public String getProjectPlaceCity() {
        return projectPlaceCity;
    }

    public void setProjectPlaceCity(String projectPlaceCity) {
        this.projectPlaceCity = projectPlaceCity;
    }

    public String getProjectPlaceCounty() {
        return projectPlaceCounty;
    }

    public void setProjectPlaceCounty(String projectPlaceCounty) {
        this.projectPlaceCounty = projectPlaceCounty;
    }

    public Long getJsdwId() {
        return jsdwId;
    }

    /**
     * Changes only jsdwId; jsdwName and jsdwTypeId keep their old values until set separately.
     */
    public void setJsdwId(Long jsdwId) {
        this.jsdwId = jsdwId;
    }

    public String getJsdwName() {
        return jsdwName;
    }

    public void setJsdwName(String jsdwName) {
        this.jsdwName = jsdwName;
    }

    public String getYzwtrName() {
        return yzwtrName;
    }

    public void setYzwtrName(String yzwtrName) {
        this.yzwtrName = yzwtrName;
    }

    public Long getYzwtrTel() {
        return yzwtrTel;
    }

    public void setYzwtrTel(Long yzwtrTel) {
        this.yzwtrTel = yzwtrTel;
    }

    /**
     * Returns the stored BigDecimal as is, with whatever scale it was given, without rounding.
     */
    public BigDecimal getAmountNow() {
        return amountNow;
    }

    /**
     * BigDecimal is immutable, so sharing the caller's instance cannot change this field
     * afterwards.
     */
    public void setAmountNow(BigDecimal amountNow) {
        this.amountNow = amountNow;
    }

    /**
     * A java.util.Date holds both the day and the time of the deadline in one value.
     */
    public Date getBidOpenDate() {
        return bidOpenDate;
    }

    /**
     * The same Date instance stays shared with the caller, so changing it later moves the deadline
     * held here.
     */
    public void setBidOpenDate(Date bidOpenDate) {
        this.bidOpenDate = bidOpenDate;
    }

    public String getTenderScope() {
        return tenderScope;
    }

    public void setTenderScope(String tenderScope) {
        this.tenderScope = tenderScope;
    }

    /**
     * Integer, so an empty column gives null rather than zero.
     */
    public Integer getPlanNum() {
        return planNum;
    }

    public void setPlanNum(Integer planNum) {
        this.planNum = planNum;
    }

    public Long getGclbId() {
        return gclbId;
    }

    /**
     * Changes only gclbId; gclbName keeps its old value until set separately.
     */
    public void setGclbId(Long gclbId) {
        this.gclbId = gclbId;
    }

    public String getGclbName() {
        return gclbName;
    }

    public void setGclbName(String gclbName) {
        this.gclbName = gclbName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    /**
     * Nothing here checks that beginDate comes before endDate.
     */
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Stores the reference as given; an end date earlier than the begin date is accepted.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * All photo references for this stage sit in one String; any splitting into separate URLs
     * happens outside this class.
     */
    public String getBeforeUrls() {
        return beforeUrls;
    }

    public void setBeforeUrls(String beforeUrls) {
        this.beforeUrls = beforeUrls;
    }

    /**
     * Same single-string form as getBeforeUrls; null when no photos were recorded.
     */
    public String getAfterUrls() {
        return afterUrls;
    }

    public void setAfterUrls(String afterUrls) {
        this.afterUrls = afterUrls;
    }

    /**
     * Integer code with no mapping to named states in this class; null when unset.
     */
    public Integer getBillState() {
        return billState;
    }

    /**
     * Any Integer is accepted, including values outside whatever set of states the callers use.
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public Integer getSettleFlag() {
        return settleFlag;
    }

    /**
     * Stored unchanged with no range check; null and 0 remain distinct values.
     */
    public void setSettleFlag(Integer settleFlag) {
        this.settleFlag = settleFlag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getMessageFromId() {
        return messageFromId;
    }

    /**
     * Changes only messageFromId; messageFromName is set on its own.
     */
    public void setMessageFromId(Long messageFromId) {
        this.messageFromId = messageFromId;
    }

    public String getMessageFromName() {
        return messageFromName;
    }

    public void setMessageFromName(String messageFromName) {
        this.messageFromName = messageFromName;
    }

    public Long getBidStateId() {
        return bidStateId;
    }

    /**
     * bidStateId and bidStateName are independent fields, so updating one leaves the other as it
     * was.
     */
    public void setBidStateId(Long bidStateId) {
        this.bidStateId = bidStateId;
    }

    public String getBidStateName() {
        return bidStateName;
    }

    public void setBidStateName(String bidStateName) {
        this.bidStateName = bidStateName;
    }

    public Long getJsdwTypeId() {
        return jsdwTypeId;
    }

    /**
     * Changes only jsdwTypeId; jsdwTypeName is not derived from it.
     */
    public void setJsdwTypeId(Long jsdwTypeId) {
        this.jsdwTypeId = jsdwTypeId;
    }

    public String getJsdwTypeName() {
        return jsdwTypeName;
    }

    public void setJsdwTypeName(String jsdwTypeName) {
        this.jsdwTypeName = jsdwTypeName;
    }

    public Long getTzztTypeId() {
        return tzztTypeId;
    }

    /**
     * Sets only the investor type id; tzztTypeName keeps its previous value.
     */
    public void setTzztTypeId(Long tzztTypeId) {
        this.tzztTypeId = tzztTypeId;
    }

    public String getTzztTypeName() {
        return tzztTypeName;
    }

    public void setTzztTypeName(String tzztTypeName) {
        this.tzztTypeName = tzztTypeName;
    }

    public Long getMoneyFromId() {
        return moneyFromId;
    }

    /**
     * Sets only moneyFromId; moneyFromName is updated through its own setter.
     */
    public void setMoneyFromId(Long moneyFromId) {
        this.moneyFromId = moneyFromId;
    }

    public String getMoneyFromName() {
        return moneyFromName;
    }

    public void setMoneyFromName(String moneyFromName) {
        this.moneyFromName = moneyFromName;
    }

    public Long getBidTypeId() {
        return bidTypeId;
    }

    /**
     * Sets only bidTypeId; bidTypeName is set through its own setter.
     */
    public void setBidTypeId(Long bidTypeId) {
        this.bidTypeId = bidTypeId;
    }

    public String getBidTypeName() {
        return bidTypeName;
    }

    public void setBidTypeName(String bidTypeName) {
        this.bidTypeName = bidTypeName;
    }

    public Long getZlyqId() {
        return zlyqId;
    }

    /**
     * Sets only zlyqId; zlyqName is set through its own setter.
     */
    public void setZlyqId(Long zlyqId) {
        this.zlyqId = zlyqId;
    }

    public String getZlyqName() {
        return zlyqName;
    }

    public void setZlyqName(String zlyqName) {
        this.zlyqName = zlyqName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    /**
     * The creator's name lives in its own column here and is not derived from any id in this
     * class.
     */
    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    /**
     * Stored as given; nothing in this class refreshes it when other fields change.
     */
    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

}
