/*
 * Maps one TYC administrative-penalty JSON record onto the inherited penalty fields plus eight
 * fields of its own. The override transfer(JSONObject) fills this object. The two-argument
 * transfer copies the same keys, in the same order, into the instance passed in, so it works on
 * that target rather than on this object. Every key is read with fastjson getters, so an absent
 * key leaves its field null. decisionDate and pecuniary are converted to Date and BigDecimal on
 * the way in; a value fastjson cannot convert throws, and the fields assigned before that point
 * keep their new values.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseAdministrativePenaltyVO;

/**
 * <p>天眼查行政处罚VO</p>
 */
public class TYCAdministrativePenaltyVO extends BaseAdministrativePenaltyVO {

    private static final long serialVersionUID = -4842860435060300287L;
    /**
     * 法定代表人
     * 接口获取字段legalPersonName
     */
    private String legalPersonName;

    /**
     * 备注
     * 接口获取字段remark
     */
    private String remark;

    /**
     * 主要违法事实（行为）
     * 接口获取字段reason
     */
    private String reason;

    /**
     * 处罚状态
     * -1:无法判断状态
     * 1:有效，表示持续生效中的处罚
     * 2:已撤销，表示已被相关方撤销的处罚，不应再被引用执行
     * 接口获取字段punishStatus
     */
    private String punishStatus;

    /**
     * 处罚类型
     * 接口获取字段type
     */
    private String type;

    /**
     * 处罚类型第二级分类
     * 接口获取字段 typeSecond
     */
    private String typeSecond;

    /**
     * 处罚依据
     * 接口获取字段evidence
     */
    private String evidence;

    /**
     * 行政处罚内容
     * 接口获取字段punishName
     */
    private String punishName;

    /**
     * <p>对外方法，解析天眼查响应json，赋值返回对象属性</p>
     *
     * @param dataJson
     */
    @Override
    public void transfer(JSONObject dataJson) {

        // 部门
        this.setUnitName(dataJson.getString("departmentName"));

        // The source key has no field of its own here and is stored through the inherited setter.
        this.setSource(dataJson.getString("source"));

        // fastjson turns the raw value into a Date, for example a millisecond number or date text;
        // a missing key gives null.
        this.setDecisionDate(dataJson.getDate("decisionDate"));

        // 处罚金额
        this.setPunishMny(dataJson.getBigDecimal("pecuniary"));

        // 行政决定书文号
        this.setPubDocNum(dataJson.getString("punishNumber"));

        // 主要违法事实（行为）
        this.setReason(dataJson.getString("reason"));

        // 处罚决定内容
        this.setDecisionContent(dataJson.getString("content"));

        // 法定代表人
        this.setLegalPersonName(dataJson.getString("legalPersonName"));

        // 备注
        this.setRemark(dataJson.getString("remark"));

        // 处罚状态
        this.setPunishStatus(dataJson.getString("punishStatus"));

        // 处罚类型
        this.setType(dataJson.getString("type"));

        // 处罚类型第二级分类
        this.setTypeSecond(dataJson.getString("typeSecond"));

        // 处罚依据
        this.setEvidence(dataJson.getString("evidence"));

        // 行政处罚内容
        this.setPunishName(dataJson.getString("punishName"));

        // The attachment key goes to the inherited filePath and is assigned last, so it stays
        // unchanged if any earlier conversion throws.
        this.setFilePath(dataJson.getString("attachment"));
    }

    /**
     * <p>对外方法，解析天眼查响应json，赋值返回对象属性</p>
     *
     * @param adminPunishment
     * @param dataJson
     */
    public void transfer(TYCAdministrativePenaltyVO adminPunishment, JSONObject dataJson) {
        // 部门
        adminPunishment.setUnitName(dataJson.getString("departmentName"));

        // adminPunishment is dereferenced on every line, so a null target throws
        // NullPointerException at the first setter.
        adminPunishment.setSource(dataJson.getString("source"));

        // The date is converted in the same way as in transfer(JSONObject), so both paths give the
        // same Date for the same record.
        adminPunishment.setDecisionDate(dataJson.getDate("decisionDate"));

        // 处罚金额
        adminPunishment.setPunishMny(dataJson.getBigDecimal("pecuniary"));

        // 行政决定书文号
        adminPunishment.setPubDocNum(dataJson.getString("punishNumber"));

        // 主要违法事实（行为）
        adminPunishment.setReason(dataJson.getString("reason"));

        // 处罚决定内容
        adminPunishment.setDecisionContent(dataJson.getString("content"));

        // 法定代表人
        adminPunishment.setLegalPersonName(dataJson.getString("legalPersonName"));

        // 备注
        adminPunishment.setRemark(dataJson.getString("remark"));

        // 处罚状态
        adminPunishment.setPunishStatus(dataJson.getString("punishStatus"));

        // 处罚类型
        adminPunishment.setType(dataJson.getString("type"));

        // 处罚类型第二级分类
        adminPunishment.setTypeSecond(dataJson.getString("typeSecond"));

        // 处罚依据
        adminPunishment.setEvidence(dataJson.getString("evidence"));

        // 行政处罚内容
        adminPunishment.setPunishName(dataJson.getString("punishName"));

        // Each key is listed in both transfer methods; a key added to or renamed in one must be
        // changed in the other to keep the two results equal.
        adminPunishment.setFilePath(dataJson.getString("attachment"));
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The status is kept as the raw string, such as "-1", "1" or "2" per the field comment, with
     * no conversion or check.
     */
    public String getPunishStatus() {
        return punishStatus;
    }

    public void setPunishStatus(String punishStatus) {
        this.punishStatus = punishStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeSecond() {
        return typeSecond;
    }

    public void setTypeSecond(String typeSecond) {
        this.typeSecond = typeSecond;
    }

    public String getEvidence() {
        return evidence;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    public String getPunishName() {
        return punishName;
    }

    public void setPunishName(String punishName) {
        this.punishName = punishName;
    }

    /**
     * Overrides the inherited accessor so the reason is stored in this class's own field;
     * inherited code that calls getReason on this object gets this value through dynamic dispatch.
     */
    @Override
    public String getReason() {
        return reason;
    }

    /**
     * Because this override writes only the local field, both transfer methods store the reason
     * here through setReason.
     */
    @Override
    public void setReason(String reason) {
        this.reason = reason;
    }
}
