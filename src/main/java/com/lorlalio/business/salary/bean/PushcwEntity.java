/*
 * Maps one row of table ejc_salary_pushcw through MyBatis-Plus, holding identity, organisation and
 * company columns, a run of BigDecimal amount columns, bank and account-set details, an
 * already-paid amount, a source type and a pay state. Accessors store and return values unchanged,
 * with no validation, defaults or cross-field arithmetic. stateUpdateTime is the only field with a
 * fill strategy and the only one with a fixed JSON format, and toString shows a single field.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * MyBatis-Plus generated SQL for this entity targets this table, and every column name below is
 * given explicitly, so renaming a Java field does not move its column.
 */
@TableName("ejc_salary_pushcw")
public class PushcwEntity extends BaseEntity{
    /**
     * Pins the serialization version so field changes alone do not break reading earlier
     * serialized copies.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "jspayable_detail_id")
    private Long jspayableDetailId;
    @TableField(value = "detail_employee_id")
    private Long detailEmployeeId;
    @TableField(value = "detail_employee_name")
    private String detailEmployeeName;
    @TableField(value = "detail_employee_code")
    private String detailEmployeeCode;
    /**
     * month and period are both plain Date columns without JsonFormat, so, unlike stateUpdateTime,
     * their JSON form depends on the global ObjectMapper settings; nothing here ties one to the
     * other.
     */
    @TableField(value = "month")
    private Date month;
    @TableField(value = "id_card")
    private String idCard;
    @TableField(value = "org_id")
    private Long orgId;
    @TableField(value = "org_name")
    private String orgName;
    @TableField(value = "org_code")
    private String orgCode;
    /**
     * sourceId and sourceDetailId are nullable Long keys kept as given; nothing in this class
     * checks them against sourceType.
     */
    @TableField(value = "source_id")
    private Long sourceId;
    @TableField(value = "source_detail_id")
    private Long sourceDetailId;
    @TableField(value = "period")
    private Date period;
    @TableField(value = "company_id")
    private Long companyId;
    @TableField(value = "company_name")
    private String companyName;
    /**
     * The amount columns from yingfa through actual are independent BigDecimal values; no accessor
     * derives actual from the others, so a caller that changes one input must recompute any
     * dependent figure itself.
     */
    @TableField(value = "yingfa")
    private BigDecimal yingfa;
    @TableField(value = "dabingyibao")
    private BigDecimal dabingyibao;
    @TableField(value = "gerenyanglao")
    private BigDecimal gerenyanglao;
    @TableField(value = "gerenyibao")
    private BigDecimal gerenyibao;
    @TableField(value = "gerenshiye")
    private BigDecimal gerenshiye;
    @TableField(value = "gerengongjijin")
    private BigDecimal gerengongjijin;
    @TableField(value = "geshui")
    private BigDecimal geshui;
    @TableField(value = "yingfamianshui")
    private BigDecimal yingfamianshui;
    @TableField(value = "yingfamianshuicw")
    private BigDecimal yingfamianshuicw;
    @TableField(value = "actual")
    private BigDecimal actual;
    @TableField(value = "bank_name")
    private String bankName;
    /**
     * Bank name, account and address are free strings with no format check, so an empty or
     * malformed account number is stored as is.
     */
    @TableField(value = "bank_account")
    private String bankAccount;
    @TableField(value = "bank_address")
    private String bankAddress;
    /**
     * acSetCode and acSet are stored separately; setting one never updates the other.
     */
    @TableField(value = "ac_set_code")
    private String acSetCode;
    @TableField(value = "ac_set")
    private String acSet;

    /**
     * 已付金额和单据编码
     */
    @TableField(value = "already_mny")
    private BigDecimal alreadyMny;

    /**
     * The Javadoc above alreadyMny covers this field as well; code is a plain String, and this
     * class enforces no uniqueness on it.
     */
    @TableField(value = "code")
    private String code;

    //判断来源于薪酬单据还是流水单据
    @TableField(value = "source_type")
    private String sourceType; //送财务的来源（薪酬单据还是线下流水单据）


    //付款状态，是否付款完成标识
    @TableField(value = "pay_state")
    private String payState;
    //付款状态时间
    @TableField(value = "state_update_time",fill = FieldFill.UPDATE)
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date stateUpdateTime;


    /**
     * The column uses FieldFill.UPDATE, so MyBatis-Plus fills it only on update and only through a
     * registered MetaObjectHandler; an inserted row keeps whatever the caller set, often null.
     * JsonFormat applies the pattern yyyy-MM-dd HH:mm:ss at GMT+8 when writing and reading, so an
     * instant at 16:30:00 UTC is written with the time 00:30:00 on the following day.
     */
    public Date getStateUpdateTime() {
        return stateUpdateTime;
    }

    public void setStateUpdateTime(Date stateUpdateTime) {
        this.stateUpdateTime = stateUpdateTime;
    }

    /**
     * payState is a String flag, not a boolean; this class defines no allowed values, and setting
     * it does not itself touch stateUpdateTime.
     */
    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    /**
     * sourceType is an unrestricted String, so values other than the two source kinds named in its
     * comment are accepted silently; callers that branch on it must handle unknown and null
     * values.
     */
    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * alreadyMny is independent of actual; this class never compares them, so an already-paid
     * amount above the actual amount is stored without complaint.
     */
    public BigDecimal getAlreadyMny() {
        return alreadyMny;
    }

    public void setAlreadyMny(BigDecimal alreadyMny) {
        this.alreadyMny = alreadyMny;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getJspayableDetailId() {
        return jspayableDetailId;
    }

    public void setJspayableDetailId(Long jspayableDetailId) {
        this.jspayableDetailId = jspayableDetailId;
    }

    public Long getDetailEmployeeId() {
        return detailEmployeeId;
    }

    public void setDetailEmployeeId(Long detailEmployeeId) {
        this.detailEmployeeId = detailEmployeeId;
    }

    public String getDetailEmployeeName() {
        return detailEmployeeName;
    }

    public void setDetailEmployeeName(String detailEmployeeName) {
        this.detailEmployeeName = detailEmployeeName;
    }

    public String getDetailEmployeeCode() {
        return detailEmployeeCode;
    }

    public void setDetailEmployeeCode(String detailEmployeeCode) {
        this.detailEmployeeCode = detailEmployeeCode;
    }

    public Date getMonth() {
        return month;
    }

    public void setMonth(Date month) {
        this.month = month;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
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

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getSourceDetailId() {
        return sourceDetailId;
    }

    public void setSourceDetailId(Long sourceDetailId) {
        this.sourceDetailId = sourceDetailId;
    }

    public Date getPeriod() {
        return period;
    }

    public void setPeriod(Date period) {
        this.period = period;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    public BigDecimal getYingfa() {
        return yingfa;
    }

    public void setYingfa(BigDecimal yingfa) {
        this.yingfa = yingfa;
    }

    public BigDecimal getDabingyibao() {
        return dabingyibao;
    }

    public void setDabingyibao(BigDecimal dabingyibao) {
        this.dabingyibao = dabingyibao;
    }

    public BigDecimal getGerenyanglao() {
        return gerenyanglao;
    }

    public void setGerenyanglao(BigDecimal gerenyanglao) {
        this.gerenyanglao = gerenyanglao;
    }

    public BigDecimal getGerenyibao() {
        return gerenyibao;
    }

    public void setGerenyibao(BigDecimal gerenyibao) {
        this.gerenyibao = gerenyibao;
    }

    public BigDecimal getGerenshiye() {
        return gerenshiye;
    }

    public void setGerenshiye(BigDecimal gerenshiye) {
        this.gerenshiye = gerenshiye;
    }

    public BigDecimal getGerengongjijin() {
        return gerengongjijin;
    }

    public void setGerengongjijin(BigDecimal gerengongjijin) {
        this.gerengongjijin = gerengongjijin;
    }

    public BigDecimal getGeshui() {
        return geshui;
    }

    public void setGeshui(BigDecimal geshui) {
        this.geshui = geshui;
    }

    public BigDecimal getYingfamianshui() {
        return yingfamianshui;
    }

    public void setYingfamianshui(BigDecimal yingfamianshui) {
        this.yingfamianshui = yingfamianshui;
    }

    public BigDecimal getYingfamianshuicw() {
        return yingfamianshuicw;
    }

    public void setYingfamianshuicw(BigDecimal yingfamianshuicw) {
        this.yingfamianshuicw = yingfamianshuicw;
    }

    public BigDecimal getActual() {
        return actual;
    }

    public void setActual(BigDecimal actual) {
        this.actual = actual;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getAcSetCode() {
        return acSetCode;
    }

    public void setAcSetCode(String acSetCode) {
        this.acSetCode = acSetCode;
    }

    public String getAcSet() {
        return acSet;
    }

    public void setAcSet(String acSet) {
        this.acSet = acSet;
    }

    /**
     * Prints only jspayableDetailId, for example PushcwEntity{jspayableDetailId=42}, or null when
     * unset; amounts, bank details, the id card and every BaseEntity field are left out of log
     * output.
     */
    @Override
    public String toString() {
        return "PushcwEntity{" +
                "jspayableDetailId=" + jspayableDetailId +
                '}';
    }
}
