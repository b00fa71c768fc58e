/*
 * Maps each row of the database object vw_salary_list to a plain Java object through MyBatis-Plus
 * annotations, so that SalaryListVWMapper, which extends BaseCrudMapper for this type, and
 * ISalaryListVWService can hand those rows to callers as SalaryListVWEntity instances. Each
 * private field carries a @TableField naming its source column. The framework fills the fields
 * from query results and reads them back through the getters and setters. The class holds no
 * logic: every accessor returns or replaces exactly one field, so whatever the query produced,
 * including null, is what callers see.
 */
package com.lorlalio.business.report.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("vw_salary_list")
public class SalaryListVWEntity extends BaseEntity {
    /**
     * Pins the serialization version number. If instances are written with Java serialization,
     * changing this value makes previously written data fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identifier columns use boxed Long rather than long, so a NULL column value maps to null
     * instead of being rejected or becoming 0.
     */
    @TableField(value = "jspayable_detail_id")
    private Long jspayableDetailId;

    @TableField(value = "detail_employee_id")
    private Long detailEmployeeId;

    @TableField(value = "detail_employee_name")
    private String detailEmployeeName;

    @TableField(value = "detail_employee_code")
    private String detailEmployeeCode;

    /**
     * month and period are separate Date columns, and the mapping applies no conversion between
     * them.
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
     * Amount columns use BigDecimal, which keeps the database's decimal value exactly. Arithmetic
     * on them must go through BigDecimal methods and must handle null, since a NULL column stays
     * null here.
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

    @TableField(value = "gsyanglao")
    private BigDecimal gsyanglao;

    @TableField(value = "gsyibao")
    private BigDecimal gsyibao;

    @TableField(value = "gsshiye")
    private BigDecimal gsshiye;

    @TableField(value = "gsshengyu")
    private BigDecimal gsshengyu;

    @TableField(value = "gsgongshang")
    private BigDecimal gsgongshang;

    @TableField(value = "gsgongjijin")
    private BigDecimal gsgongjijin;

    @TableField(value = "geshui")
    private BigDecimal geshui;

    @TableField(value = "yingfamianshui")
    private BigDecimal yingfamianshui;

    @TableField(value = "yingfamianshuicw")
    private BigDecimal yingfamianshuicw;

    @TableField(value = "actual")
    private BigDecimal actual;

    @TableField(value = "already_mny")
    private BigDecimal alreadyMny;

    @TableField(value = "bank_name")
    private String bankName;

    @TableField(value = "bank_account")
    private String bankAccount;

    @TableField(value = "bank_address")
    private String bankAddress;

    @TableField(value = "ac_set_code")
    private String acSetCode;

    @TableField(value = "ac_set")
    private String acSet;

    /**
     * The column name is written in upper case while the field is lower case. The explicit value
     * replaces the name MyBatis-Plus would otherwise derive from the field, and whether the case
     * matters depends on the database's identifier rules.
     */
    @TableField(value = "CODE")
    private String code;


    /**
     * sbPaymentBase and gjjPaymentBase are declared next to their own accessors rather than with
     * the other fields. The placement has no effect on the mapping, which reads only the
     * annotations.
     */
    @TableField(value = "sb_payment_base")
    private BigDecimal sbPaymentBase;

    /**
     * Returns null when the column was NULL, so callers summing these values must check first.
     */
    public BigDecimal getSbPaymentBase() {
        return sbPaymentBase;
    }

    public void setSbPaymentBase(BigDecimal sbPaymentBase) {
        this.sbPaymentBase = sbPaymentBase;
    }

    @TableField(value = "gjj_payment_base")
    private BigDecimal gjjPaymentBase;

    public BigDecimal getGjjPaymentBase() {
        return gjjPaymentBase;
    }

    public void setGjjPaymentBase(BigDecimal gjjPaymentBase) {
        this.gjjPaymentBase = gjjPaymentBase;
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

    /**
     * Returns the stored Date object itself, not a copy, so a caller that modifies it also changes
     * this entity's value. The same holds for the object passed to setMonth and for period.
     */
    public Date getMonth() {
        return month;
    }

    public void setMonth(Date month) {
        this.month = month;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * The value is kept as text, so leading zeros or letter characters in the column survive
     * unchanged.
     */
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

    /**
     * Returns the raw column value with no rounding or scale adjustment. Any display formatting is
     * left to the caller.
     */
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

    public BigDecimal getGsyanglao() {
        return gsyanglao;
    }

    public void setGsyanglao(BigDecimal gsyanglao) {
        this.gsyanglao = gsyanglao;
    }

    public BigDecimal getGsyibao() {
        return gsyibao;
    }

    public void setGsyibao(BigDecimal gsyibao) {
        this.gsyibao = gsyibao;
    }

    public BigDecimal getGsshiye() {
        return gsshiye;
    }

    public void setGsshiye(BigDecimal gsshiye) {
        this.gsshiye = gsshiye;
    }

    public BigDecimal getGsshengyu() {
        return gsshengyu;
    }

    public void setGsshengyu(BigDecimal gsshengyu) {
        this.gsshengyu = gsshengyu;
    }

    public BigDecimal getGsgongshang() {
        return gsgongshang;
    }

    public void setGsgongshang(BigDecimal gsgongshang) {
        this.gsgongshang = gsgongshang;
    }

    public BigDecimal getGsgongjijin() {
        return gsgongjijin;
    }

    public void setGsgongjijin(BigDecimal gsgongjijin) {
        this.gsgongjijin = gsgongjijin;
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

    /**
     * Like the other BigDecimal getters, this one may return null, and it does no comparison
     * against any other amount in the row.
     */
    public BigDecimal getAlreadyMny() {
        return alreadyMny;
    }

    public void setAlreadyMny(BigDecimal alreadyMny) {
        this.alreadyMny = alreadyMny;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Returns the column text exactly as stored; the getter applies no transformation.
     */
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }


    //社保经办机构 sbjn_org_name
    @TableField(value = "sbjn_org_name")
    private String sbjnOrgName;
    //社保经办机构 sbjn_org_code
    @TableField(value = "sbjn_org_code")
    private String sbjnOrgCode;
    //社保承担公司 sbcd_company_id
    @TableField(value = "sbcd_company_id")
    private Long sbcdCompanyId;
    //社保承担公司 sbcd_company_code
    @TableField(value = "sbcd_company_code")
    private String sbcdCompanyCode;
    //社保承担公司 sbcd_company_name
    @TableField(value = "sbcd_company_name")
    private String sbcdCompanyName;

    /**
     * These accessors belong to the five fields declared just above them. Those fields are mapped
     * the same way as the earlier ones, even though they come after the first block of methods.
     */
    public String getSbjnOrgName() {
        return sbjnOrgName;
    }

    public void setSbjnOrgName(String sbjnOrgName) {
        this.sbjnOrgName = sbjnOrgName;
    }

    public String getSbjnOrgCode() {
        return sbjnOrgCode;
    }

    public void setSbjnOrgCode(String sbjnOrgCode) {
        this.sbjnOrgCode = sbjnOrgCode;
    }

    /**
     * Only this one of the five later fields is numeric; the rest are strings, so for them an
     * empty string and null remain distinct values.
     */
    public Long getSbcdCompanyId() {
        return sbcdCompanyId;
    }

    public void setSbcdCompanyId(Long sbcdCompanyId) {
        this.sbcdCompanyId = sbcdCompanyId;
    }

    public String getSbcdCompanyCode() {
        return sbcdCompanyCode;
    }

    public void setSbcdCompanyCode(String sbcdCompanyCode) {
        this.sbcdCompanyCode = sbcdCompanyCode;
    }

    public String getSbcdCompanyName() {
        return sbcdCompanyName;
    }

    /**
     * Like every setter in this class, stores the argument without validation, so null or an empty
     * string is accepted and kept as given.
     */
    public void setSbcdCompanyName(String sbcdCompanyName) {
        this.sbcdCompanyName = sbcdCompanyName;
    }
}
