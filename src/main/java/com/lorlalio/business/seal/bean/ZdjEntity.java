/*
 * Carries one row of table t_seal_zdj through MyBatis-Plus, with each field bound to its column by
 * @TableField and reached only through plain getters and setters. Most references are stored as an
 * id next to a name, such as bzdwId with bzdwName or ssdwId with ssdwName. The class never looks a
 * name up from its id, so callers must keep each pair in step. Several columns share names with
 * ZsqEntity (zlb, zjb, yylx and kzzy). zsqId is kept as a plain Long with no loaded entity behind
 * it.
 */
package com.lorlalio.business.seal.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * Binds the class to table t_seal_zdj, the table MyBatis-Plus builds its SQL against for this
 * entity.
 */
@TableName("t_seal_zdj")
public class ZdjEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //编号
    @TableField(value = "bill_code")
    private String billCode;

    //编制单位id
    @TableField(value = "bzdw_id")
    private Long bzdwId;

    //编制单位name
    @TableField(value = "bzdw_name")
    private String bzdwName;

    //总申请id
    @TableField(value = "zsq_id")
    private Long zsqId;

    //总类别id
    @TableField(value = "zlb_id")
    private Long zlbId;

    //总类别name
    @TableField(value = "zlb_name")
    private String zlbName;

    //总级别id
    @TableField(value = "zjb_id")
    private Long zjbId;

    //总级别name
    @TableField(value = "zjb_name")
    private String zjbName;

    //用印类型id
    @TableField(value = "yylx_id")
    private Long yylxId;

    //用印类型name
    @TableField(value = "yylx_name")
    private String yylxName;

    //控制章印
    @TableField(value = "kzzy")
    private String kzzy;

    //所属单位id
    @TableField(value = "ssdw_id")
    private Long ssdwId;

    //所属单位name
    @TableField(value = "ssdw_name")
    private String ssdwName;

    //当前保管人id
    @TableField(value = "dqbgr_id")
    private Long dqbgrId;

    //当前保管人name
    @TableField(value = "dqbgr_name")
    private String dqbgrName;

    //启用时间
    @TableField(value = "kzsj_time")
    private Date kzsjTime;

    //保安情况
    @TableField(value = "baqk")
    private Integer baqk;

    //失窃时间
    @TableField(value = "basj_time")
    private Date basjTime;

    //报案单位id
    @TableField(value = "badw_id")
    private Long badwId;

    //报案单位name
    @TableField(value = "badw_name")
    private String badwName;

    //上次所用单位id
    @TableField(value = "scdw_id")
    private Long scdwId;

    //上次所用单位name
    @TableField(value = "scdw_name")
    private String scdwName;

    //状态
    @TableField(value = "zt")
    private Integer zt;

    //备注
    @TableField(value = "remark")
    private String remark;

    //组织id
    @TableField(value = "org_id")
    private Long orgId;

    //组织name
    @TableField(value = "org_name")
    private String orgName;

    //是否总申请
    @TableField(value = "sf_zsq")
    private Integer sfZsq;

    //开始日期
    @TableField(value = "begin_date")
    private Date beginDate;

    //结束日期
    @TableField(value = "end_date")
    private Date endDate;

    //单据状态
    @TableField(value = "bill_state")
    private Integer billState;

    //创建人名字
    @TableField(value = "create_user_name")
    private String createUserName;

    //修改人名字
    @TableField(value = "update_user_name")
    private String updateUserName;

    //章备案号
    @TableField(value = "zbh")
    private String zbh;

    //控制章印简称
    @TableField(value = "kzzyjc")
    private String kzzyjc;

    //关联单位id
    @TableField(value = "gldw_id")
    private Long gldwId;

    //关联单位name
    @TableField(value = "gldw_name")
    private String gldwName;

    //消息来源
    @TableField(value = "message_from")
    private Integer messageFrom;

    //标段id
    @TableField(value = "bid_id")
    private Long bidId;

    //标段编号
    @TableField(value = "bid_code")
    private String bidCode;

    public String getBillCode() {
        return billCode;
    }

    /**
     * Stored in column bill_code as the caller sets it; the class neither generates nor checks it.
     */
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

    public Long getZsqId() {
        return zsqId;
    }

    /**
     * Only stores the id. Unlike the child list of YzglYzsqZhuEntity, no annotation here ties it
     * to another entity, so nothing is loaded or kept in step with it.
     */
    public void setZsqId(Long zsqId) {
        this.zsqId = zsqId;
    }

    public Long getZlbId() {
        return zlbId;
    }

    public void setZlbId(Long zlbId) {
        this.zlbId = zlbId;
    }

    public String getZlbName() {
        return zlbName;
    }

    public void setZlbName(String zlbName) {
        this.zlbName = zlbName;
    }

    public Long getZjbId() {
        return zjbId;
    }

    public void setZjbId(Long zjbId) {
        this.zjbId = zjbId;
    }

    public String getZjbName() {
        return zjbName;
    }

    public void setZjbName(String zjbName) {
        this.zjbName = zjbName;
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

    /**
     * kzzy and kzzyjc are separate String columns, so setting one never updates the other.
     */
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

    /**
     * Changing dqbgrId leaves dqbgrName as it was; set both together, or the two columns will
     * disagree.
     */
    public void setDqbgrId(Long dqbgrId) {
        this.dqbgrId = dqbgrId;
    }

    public String getDqbgrName() {
        return dqbgrName;
    }

    public void setDqbgrName(String dqbgrName) {
        this.dqbgrName = dqbgrName;
    }

    public Date getKzsjTime() {
        return kzsjTime;
    }

    public void setKzsjTime(Date kzsjTime) {
        this.kzsjTime = kzsjTime;
    }

    public Integer getBaqk() {
        return baqk;
    }

    /**
     * baqk is an Integer code whose values are not defined here. basjTime, badwId and badwName are
     * separate columns and are neither set nor cleared when baqk changes.
     */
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

    /**
     * Changing scdwId does not touch scdwName or any other unit pair such as ssdwId or gldwId;
     * each pair is set on its own.
     */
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

    /**
     * zt and billState are two separate Integer columns, so setting one leaves the other
     * unchanged. Either reads as null until set, and unboxing it in a caller then throws
     * NullPointerException.
     */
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

    public Integer getSfZsq() {
        return sfZsq;
    }

    /**
     * sfZsq is an Integer flag with no default and is independent of zsqId: setting either one
     * leaves the other as it was.
     */
    public void setSfZsq(Integer sfZsq) {
        this.sfZsq = sfZsq;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    /**
     * Nothing here checks that beginDate comes before endDate, or that either is set.
     */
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

    public String getZbh() {
        return zbh;
    }

    /**
     * zbh is kept as a String, so leading zeros or letters in the number survive exactly as given.
     */
    public void setZbh(String zbh) {
        this.zbh = zbh;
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

    /**
     * messageFrom holds an Integer code whose values are not defined in this class; null means it
     * was never set.
     */
    public void setMessageFrom(Integer messageFrom) {
        this.messageFrom = messageFrom;
    }

    public Long getBidId() {
        return bidId;
    }

    /**
     * bidId and bidCode are stored separately, so changing one does not update the other.
     */
    public void setBidId(Long bidId) {
        this.bidId = bidId;
    }

    public String getBidCode() {
        return bidCode;
    }

    public void setBidCode(String bidCode) {
        this.bidCode = bidCode;
    }
}
