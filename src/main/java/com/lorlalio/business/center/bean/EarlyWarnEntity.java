/*
 * Maps one row of the ejc_earlywarn table through MyBatis-Plus, with @TableField binding each
 * field to its column. A row holds the warning text, the owning project department, a link to the
 * warning configuration that raised it, desktop and mobile navigation targets, and who ignored it
 * and why. The controller changes state and the three ignore columns together: ignoring sets state
 * 2 and fills them, and warning again sets state 1 and clears them.
 */
package com.lorlalio.business.center.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * The controller also filters on id and tenantId and sorts on createTime, but none of these is
 * declared in this class.
 */
@TableName("ejc_earlywarn")
public class EarlyWarnEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField("org_id")
    private Long orgId;//所属项目部id
    @TableField("source_id")
    private String sourceId;//单据id
    @TableField("earlywarn_name")
    private String earlywarnName;//名称
    @TableField("bill_name")
    private String billName;//事件名称
    @TableField("earlywarn_content")
    private String earlywarnContent;//内容
    /**
     * Ignoring writes 2 and warning again writes 1. The home page list, the warning center count
     * and the receiver enrichment in queryList all select the value 1.
     */
    @TableField("state")
    private Integer state;//状态 0 关闭 1 预警 2 已忽略
    /**
     * The home page list and the warning center count only select rows where this is 0.
     */
    @TableField("normal")
    private Integer normal;//处理情况
    /**
     * A filter on warning type in queryList becomes an "in" on this id. The configuration's module
     * name and id are also looked up by it for display.
     */
    @TableField("warn_set_id")
    private Long warnSetId;//告警配置id
    @TableField("warn_set_code")
    private String warnSetCode;//告警配置code
    @TableField("pc_url")
    private String pcUrl;//pc跳转url
    @TableField("pc_title")
    private String pcTitle;// 打开风格 新窗口/本窗口
    @TableField("mo_url")
    private String moUrl;//mo跳转url
    @TableField("warn_level")
    private String warnLevel;//预警等级
    @TableField("org_name")
    private String orgName;//项目部名称
    /**
     * FieldStrategy.IGNORED makes updates write this column even when the value is null. This is
     * what lets warnAgain clear an earlier ignore, and the same holds for the two fields below.
     */
    @TableField(value = "ignore_reason", updateStrategy = FieldStrategy.IGNORED)
    private String ignoreReason;//忽略原因
    @TableField(value = "ignore_person", updateStrategy = FieldStrategy.IGNORED)
    private String ignorePerson;//忽略人
    @TableField(value = "ignore_time", updateStrategy = FieldStrategy.IGNORED)
    private Date ignoreTime;//忽略时间
    @TableField("unique_key")
    private String uniqueKey;
    @TableField("warn_update_time")
    private Date warnUpdateTime;

    public String getWarnSetCode() {
        return warnSetCode;
    }

    public void setWarnSetCode(String warnSetCode) {
        this.warnSetCode = warnSetCode;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getEarlywarnName() {
        return earlywarnName;
    }

    public void setEarlywarnName(String earlywarnName) {
        this.earlywarnName = earlywarnName;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public String getEarlywarnContent() {
        return earlywarnContent;
    }

    public void setEarlywarnContent(String earlywarnContent) {
        this.earlywarnContent = earlywarnContent;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getNormal() {
        return normal;
    }

    public void setNormal(Integer normal) {
        this.normal = normal;
    }

    public Long getWarnSetId() {
        return warnSetId;
    }

    public void setWarnSetId(Long warnSetId) {
        this.warnSetId = warnSetId;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getPcTitle() {
        return pcTitle;
    }

    public void setPcTitle(String pcTitle) {
        this.pcTitle = pcTitle;
    }

    public String getMoUrl() {
        return moUrl;
    }

    public void setMoUrl(String moUrl) {
        this.moUrl = moUrl;
    }

    public String getWarnLevel() {
        return warnLevel;
    }

    public void setWarnLevel(String warnLevel) {
        this.warnLevel = warnLevel;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getIgnoreReason() {
        return ignoreReason;
    }

    public void setIgnoreReason(String ignoreReason) {
        this.ignoreReason = ignoreReason;
    }

    public String getIgnorePerson() {
        return ignorePerson;
    }

    public void setIgnorePerson(String ignorePerson) {
        this.ignorePerson = ignorePerson;
    }

    public Date getIgnoreTime() {
        return ignoreTime;
    }

    public void setIgnoreTime(Date ignoreTime) {
        this.ignoreTime = ignoreTime;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public Date getWarnUpdateTime() {
        return warnUpdateTime;
    }

    public void setWarnUpdateTime(Date warnUpdateTime) {
        this.warnUpdateTime = warnUpdateTime;
    }
}
