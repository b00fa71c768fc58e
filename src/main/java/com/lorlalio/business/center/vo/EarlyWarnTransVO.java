/*
 * Carries one early-warning message to be sent. It records who the message belongs to (tenant,
 * project, sending organization), what it says (name, bill, content, level, type), and which
 * warning setting and parameter it relates to. It also holds where PC and mobile clients should
 * jump and who receives it. It is a plain Serializable bean with accessors only, so every field is
 * null until set except the receiver list, which starts empty.
 */
package com.lorlalio.business.center.vo;

import com.lorlalio.business.warn.vo.WarningReceiveVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EarlyWarnTransVO implements Serializable {

    /**
     * With a fixed serial version, Java serialization treats added or removed fields as compatible
     * instead of rejecting streams written before the change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The source identifier is kept as a String, unlike the Long tenant and project ids.
     */
    private String sourceId;

    //租户ID
    private Long tenantId;
    //项目ID
    private Long orgId;
    //项目名称
    private String orgName;
    //来源组织ID
    private String sendOrgId;

    private String earlywarnName;
    //业务单据名称
    private String billName;

    private String earlywarnContent;

    private Long warnSetId;

    // 参数类型
    private Long warnSetParamId;
    // PC 跳转url
    private String pcUrl;
    //PC title选项卡名称
    private String pcTitle;
    //移动跳转url
    private String moUrl;

    /**
     * Level and type are free-form Strings; no allowed values are checked here.
     */
    private String warnLevel;

    // 预警单据类型
    private String warnType;

    private String def1;

    /**
     * 预警发送用户
     */
    private List<WarningReceiveVO> receiveList = new ArrayList<>();


    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public String getDef1() {
        return def1;
    }

    public void setDef1(String def1) {
        this.def1 = def1;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object's receivers.
     * A new instance returns an empty list rather than null.
     */
    public List<WarningReceiveVO> getReceiveList() {
        return receiveList;
    }

    /**
     * Stores the given reference as is. Passing null replaces the default empty list, after which
     * getReceiveList returns null.
     */
    public void setReceiveList(List<WarningReceiveVO> receiveList) {
        this.receiveList = receiveList;
    }

    public Long getWarnSetParamId() {
        return warnSetParamId;
    }

    public void setWarnSetParamId(Long warnSetParamId) {
        this.warnSetParamId = warnSetParamId;
    }

    public String getSendOrgId() {
        return sendOrgId;
    }

    public void setSendOrgId(String sendOrgId) {
        this.sendOrgId = sendOrgId;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }
}
