/*
 * Maps one row of table t_seal_yzdj through MyBatis-Plus, with @TableName naming the table and
 * @TableField naming each field's column. Like HtyysxEntity and YysqEntity, it carries bill_code,
 * remark, the org pair, sf_yzsq, begin and end dates, bill_state and the create/update user names.
 * With YysqEntity it also shares the yzsq, yzlb, yzjb, yylx, message_from and bid columns. Its
 * accessors only read or write a single field, so the consistency of values across columns rests
 * with the code that sets them.
 */
package com.lorlalio.business.sealm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("t_seal_yzdj")
public class YzdjEntity extends BaseEntity {

    /**
     * Serialization version pinned at 1 for Java serialization. Raising it rejects earlier
     * serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All mapped fields use wrapper types, so unset columns read as null rather than 0. Under
     * MyBatis-Plus's default field strategy, a null field is skipped in insert and update-by-id
     * statements.
     */
    @TableField("bill_code")
    private String billCode;

    @TableField("bzdw_id")
    private Long bzdwId;

    @TableField("bzdw_name")
    private String bzdwName;

    /**
     * These columns use the same names as in YysqEntity. Nothing in either class copies one
     * entity's values into the other.
     */
    @TableField("yzsq_id")
    private Long yzsqId;

    @TableField("yzlb_id")
    private Long yzlbId;

    @TableField("yzlb_name")
    private String yzlbName;

    @TableField("yzjb_id")
    private Long yzjbId;

    @TableField("yzjb_name")
    private String yzjbName;

    @TableField("yylx_id")
    private Long yylxId;

    @TableField("yylx_name")
    private String yylxName;

    /**
     * kzzy is a separate column from kzzyjc. Setting one never changes the other.
     */
    @TableField("kzzy")
    private String kzzy;

    /**
     * Each unit pair here (ssdw, badw, scdw, bzdw and gldw) is an id column plus a name column set
     * independently. Changing ssdwId alone leaves the old ssdwName stored.
     */
    @TableField("ssdw_id")
    private Long ssdwId;

    @TableField("ssdw_name")
    private String ssdwName;

    @TableField("dqbgr_id")
    private Long dqbgrId;

    @TableField("dqbgr_name")
    private String dqbgrName;

    /**
     * kzsjTime and basjTime are mutable java.util.Date objects. Their getters return the stored
     * reference, so changes a caller makes to the returned date alter this entity.
     */
    @TableField("kzsj_time")
    private Date kzsjTime;

    /**
     * baqk, zt and the other Integer columns here get no allowed values from this class. Any
     * Integer or null is stored as given.
     */
    @TableField("baqk")
    private Integer baqk;

    @TableField("basj_time")
    private Date basjTime;

    @TableField("badw_id")
    private Long badwId;

    @TableField("badw_name")
    private String badwName;

    @TableField("scdw_id")
    private Long scdwId;

    @TableField("scdw_name")
    private String scdwName;

    /**
     * zt and bill_state are distinct Integer columns. Setting one does not touch the other.
     */
    @TableField("zt")
    private Integer zt;

    @TableField("remark")
    private String remark;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("sf_yzsq")
    private Integer sfYzsq;

    @TableField("begin_date")
    private Date beginDate;

    @TableField("end_date")
    private Date endDate;

    @TableField("bill_state")
    private Integer billState;

    @TableField("create_user_name")
    private String createUserName;

    @TableField("update_user_name")
    private String updateUserName;

    /**
     * yzbh is a single String column here, whereas YysqEntity keeps separate yzbh_id, yzbh_code
     * and yzbh_name columns.
     */
    @TableField("yzbh")
    private String yzbh;

    @TableField("kzzyjc")
    private String kzzyjc;

    @TableField("gldw_id")
    private Long gldwId;

    @TableField("gldw_name")
    private String gldwName;

    @TableField("message_from")
    private Integer messageFrom;

    /**
     * bid_id and bid_code are separate columns with the same names as in YysqEntity. Updating one
     * leaves the other unchanged.
     */
    @TableField("bid_id")
    private Long bidId;

    @TableField("bid_code")
    private String bidCode;

    @TableField("sjxzfs")
    private Integer sjxzfs;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getBzdwId() {
        return bzdwId;
    }

    public void setBzdwId(Long bzdwId) {
        this.bzdwId = bzdwId;
    }

    public String getBzdwName() {
        return bzdwName;
    }

    public void setBzdwName(String bzdwName) {
        this.bzdwName = bzdwName;
    }

    public Long getYzsqId() {
        return yzsqId;
    }

    public void setYzsqId(Long yzsqId) {
        this.yzsqId = yzsqId;
    }

    public Long getYzlbId() {
        return yzlbId;
    }

    public void setYzlbId(Long yzlbId) {
        this.yzlbId = yzlbId;
    }

    public String getYzlbName() {
        return yzlbName;
    }

    public void setYzlbName(String yzlbName) {
        this.yzlbName = yzlbName;
    }

    public Long getYzjbId() {
        return yzjbId;
    }

    public void setYzjbId(Long yzjbId) {
        this.yzjbId = yzjbId;
    }

    public String getYzjbName() {
        return yzjbName;
    }

    public void setYzjbName(String yzjbName) {
        this.yzjbName = yzjbName;
    }

    public Long getYylxId() {
        return yylxId;
    }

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

    public Long getSsdwId() {
        return ssdwId;
    }

    public void setSsdwId(Long ssdwId) {
        this.ssdwId = ssdwId;
    }

    public String getSsdwName() {
        return ssdwName;
    }

    public void setSsdwName(String ssdwName) {
        this.ssdwName = ssdwName;
    }

    public Long getDqbgrId() {
        return dqbgrId;
    }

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
     * Returns the stored Date object itself, not a copy.
     */
    public Date getKzsjTime() {
        return kzsjTime;
    }

    public void setKzsjTime(Date kzsjTime) {
        this.kzsjTime = kzsjTime;
    }

    public Integer getBaqk() {
        return baqk;
    }

    public void setBaqk(Integer baqk) {
        this.baqk = baqk;
    }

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

    public Long getGldwId() {
        return gldwId;
    }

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

    /**
     * Returns the boxed value. Unboxing it into an int throws NullPointerException when sjxzfs was
     * never set or was null in the row.
     */
    public Integer getSjxzfs() {
        return sjxzfs;
    }

    public void setSjxzfs(Integer sjxzfs) {
        this.sjxzfs = sjxzfs;
    }
}
