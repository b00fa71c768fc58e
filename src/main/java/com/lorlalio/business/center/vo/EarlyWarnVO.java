/*
 * Plain holder for one warning as shown in lists and detail views, with hand-written getters and
 * setters that store values unchanged. Besides the warning's own fields it carries display fields,
 * such as orgName, warnSetTypeName, receiveNames and taskIds, as flat strings rather than nested
 * objects. Nothing here builds or parses them, so whatever fills them must keep the formats noted
 * in the field comments.
 */
package com.lorlalio.business.center.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

/**
 * 预警中心的一条预警（ejc_earlywarn），含列表展示用的接收人、关联任务和预警类型。
 */
public class EarlyWarnVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * This is a boxed Long, so null means no project department is set.
     */
    private Long orgId; // 所属项目部id
    private String sourceId; // 单据id
    private String earlywarnName; // 名称
    private String billName; // 事件名称
    private String earlywarnContent; // 内容
    /**
     * This is a boxed Integer, so an unknown state is null. Compare it with equals, or unbox it
     * after a null check, because == on Integer compares references outside the small cached
     * range.
     */
    private Integer state; // 状态 0 关闭 1 预警 2 已忽略
    private Integer normal; // 处理情况
    /**
     * A warning can refer to its setting by id or by code; these are separate fields, and nothing
     * here keeps them in step.
     */
    private Long warnSetId; // 告警配置id
    private String warnSetCode; // 告警配置code
    private String pcUrl; // pc跳转url
    private String pcTitle; // 打开风格 新窗口/本窗口
    private String moUrl; // mo跳转url
    private String warnLevel; // 预警等级
    private String orgName; // 项目部名称
    private String ignoreReason; // 忽略原因
    private String ignorePerson; // 忽略人
    /**
     * Date is mutable, and the getter and setter pass the same instance through, so changing a
     * returned Date also changes this object; the same holds for warnUpdateTime.
     */
    private Date ignoreTime; // 忽略时间
    private String uniqueKey;
    private Date warnUpdateTime;
    /**
     * This type id is a String while the other ids here are Long, so it must be compared as text.
     */
    private String warnSetTypeId; // 预警类型（模块）id
    private String warnSetTypeName; // 预警类型（模块）名称
    private String receiveNames; // 接收人
    /**
     * Following the format in the field comment, a value such as 101|T-01$1,102|T-02$0, holds two
     * tasks. Split it on commas; in each piece the part before | is the task id, the part between
     * | and $ is the code, and the part after $ is the status. The trailing comma leaves an empty
     * last piece to skip.
     */
    private String taskIds; // 关联任务：任务id|任务编码$状态,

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

    public String getWarnSetCode() {
        return warnSetCode;
    }

    public void setWarnSetCode(String warnSetCode) {
        this.warnSetCode = warnSetCode;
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

    public String getWarnSetTypeId() {
        return warnSetTypeId;
    }

    public void setWarnSetTypeId(String warnSetTypeId) {
        this.warnSetTypeId = warnSetTypeId;
    }

    public String getWarnSetTypeName() {
        return warnSetTypeName;
    }

    public void setWarnSetTypeName(String warnSetTypeName) {
        this.warnSetTypeName = warnSetTypeName;
    }

    public String getReceiveNames() {
        return receiveNames;
    }

    public void setReceiveNames(String receiveNames) {
        this.receiveNames = receiveNames;
    }

    public String getTaskIds() {
        return taskIds;
    }

    public void setTaskIds(String taskIds) {
        this.taskIds = taskIds;
    }
}
