/*
 * Maps one JSON record of an administrative penalty onto this object, filling the inherited base
 * fields and the eight extra text fields declared here. Both transfer methods use the same
 * key-to-field mapping, but the override fills this instance while the two-argument form fills a
 * passed-in instance. Several JSON keys differ from the field names: departmentName becomes the
 * unit name, pecuniary the penalty amount, punishNumber the document number, content the decision
 * content, and attachment the file path.
 */
package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.tyc;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseAdministrativePenaltyVO;

public class TYCAdministrativePenaltyVO extends BaseAdministrativePenaltyVO {
    private static final long serialVersionUID = -4842860435060300287L;

    /**
     * These fields exist only in this subtype and are set only through the transfer methods or
     * their setters.
     */
    private String legalPersonName;
    private String reason;
    private String remark;
    private String punishStatus;
    private String type;
    private String typeSecond;
    private String evidence;
    private String punishName;

    @Override
    public void transfer(JSONObject dataJson) {
        setUnitName(dataJson.getString("departmentName"));
        setSource(dataJson.getString("source"));
        // fastjson converts the decisionDate value to a Date, accepting either a date string or an
        // epoch-millisecond number.
        setDecisionDate(dataJson.getDate("decisionDate"));
        // Reading pecuniary as a BigDecimal keeps the exact decimal amount, so 1500.50 stays
        // 1500.50 rather than becoming a binary floating-point value.
        setPunishMny(dataJson.getBigDecimal("pecuniary"));
        setPubDocNum(dataJson.getString("punishNumber"));
        setReason(dataJson.getString("reason"));
        setDecisionContent(dataJson.getString("content"));
        setLegalPersonName(dataJson.getString("legalPersonName"));
        setRemark(dataJson.getString("remark"));
        setPunishStatus(dataJson.getString("punishStatus"));
        setType(dataJson.getString("type"));
        setTypeSecond(dataJson.getString("typeSecond"));
        setEvidence(dataJson.getString("evidence"));
        setPunishName(dataJson.getString("punishName"));
        setFilePath(dataJson.getString("attachment"));
    }

    /**
     * Uses the same mapping as the override but writes into would_be_entity and leaves this
     * instance unchanged. A null target fails at the first setter with a NullPointerException.
     */
    public void transfer(TYCAdministrativePenaltyVO would_be_entity, JSONObject dataJson) {
        would_be_entity.setUnitName(dataJson.getString("departmentName"));
        would_be_entity.setSource(dataJson.getString("source"));
        would_be_entity.setDecisionDate(dataJson.getDate("decisionDate"));
        would_be_entity.setPunishMny(dataJson.getBigDecimal("pecuniary"));
        would_be_entity.setPubDocNum(dataJson.getString("punishNumber"));
        would_be_entity.setReason(dataJson.getString("reason"));
        would_be_entity.setDecisionContent(dataJson.getString("content"));
        would_be_entity.setLegalPersonName(dataJson.getString("legalPersonName"));
        would_be_entity.setRemark(dataJson.getString("remark"));
        would_be_entity.setPunishStatus(dataJson.getString("punishStatus"));
        would_be_entity.setType(dataJson.getString("type"));
        would_be_entity.setTypeSecond(dataJson.getString("typeSecond"));
        would_be_entity.setEvidence(dataJson.getString("evidence"));
        would_be_entity.setPunishName(dataJson.getString("punishName"));
        // The attachment key fills the file path inherited from the base class.
        would_be_entity.setFilePath(dataJson.getString("attachment"));
    }

    public String getLegalPersonName() {
        return legalPersonName;
    }

    public void setLegalPersonName(String legalPersonName) {
        this.legalPersonName = legalPersonName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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
}
