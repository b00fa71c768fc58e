/*
 * Maps one row of the ejc_salary_social_security_change_sdetail table through MyBatis-Plus,
 * binding each field to a column by its @TableField annotation on top of what BaseEntity declares.
 * A row carries a person's identity (user id, code, name, id card), a payment base, and
 * money/percent pairs for annuity, medical and unemployment on both person and company side. It
 * also holds company-only childbirth and injury pairs, a change reason, pid and a critical illness
 * amount. Accessors read and write the fields directly, with no derivation, rounding or checks, so
 * nothing here keeps a money value consistent with its percent or with the payment base.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * The table name must match the database table exactly, because MyBatis-Plus builds every
 * generated insert, select, update and delete for this entity from it.
 */
@TableName("ejc_salary_social_security_change_sdetail")
public class SocialSecurityChangeSdetailEntity extends BaseEntity {

    /**
     * A fixed serialization version lets instances serialized before a compatible field change
     * still be read back.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * Stored as plain text, and nothing in this class fills it in, so callers must set it before
	 * saving if the column should hold a value.
	 */
	@TableField(value = "create_user_name")
	private String createUserName;

	@TableField(value = "update_user_name")
	private String updateUserName;

	/**
	 * User id, code, name and id card are independent columns, and the class does not check that
	 * they refer to the same person.
	 */
	@TableField(value = "user_id")
	private Long userId;

	@TableField(value = "user_code")
	private String userCode;

	@TableField(value = "user_name")
	private String userName;

	@TableField(value = "id_card")
	private String idCard;

	/**
	 * BigDecimal fields start as null, not zero, so an unset amount must be null-checked before
	 * any arithmetic on it.
	 */
	@TableField(value = "payment_base")
	private BigDecimal paymentBase;

	/**
	 * Each money field is paired with a _percent column and both are stored as given, so a caller
	 * that changes the percent must recompute and set the money itself.
	 */
	@TableField(value = "person_annuity_money")
	private BigDecimal personAnnuityMoney;

	@TableField(value = "person_annuity_money_percent")
	private BigDecimal personAnnuityMoneyPercent;

	/**
	 * Company annuity values are kept apart from the person pair above, and nothing here sums the
	 * two sides.
	 */
	@TableField(value = "company_annuity_money")
	private BigDecimal companyAnnuityMoney;

	@TableField(value = "company_annuity_money_percent")
	private BigDecimal companyAnnuityMoneyPercent;

	@TableField(value = "person_medical_money")
	private BigDecimal personMedicalMoney;

	@TableField(value = "person_medical_money_percent")
	private BigDecimal personMedicalMoneyPercent;

	@TableField(value = "company_medical_money")
	private BigDecimal companyMedicalMoney;

	@TableField(value = "company_medical_money_percent")
	private BigDecimal companyMedicalMoneyPercent;

	/**
	 * Unemployment repeats the person/company money-and-percent layout used for annuity and
	 * medical.
	 */
	@TableField(value = "person_unemployment_money")
	private BigDecimal personUnemploymentMoney;

	@TableField(value = "person_unemployment_money_percent")
	private BigDecimal personUnemploymentMoneyPercent;

	@TableField(value = "company_unemployment_money")
	private BigDecimal companyUnemploymentMoney;

	@TableField(value = "company_unemployment_money_percent")
	private BigDecimal companyUnemploymentMoneyPercent;

	/**
	 * Childbirth and injury have only company-side pairs, with no person field for either.
	 */
	@TableField(value = "company_childbirth_money")
	private BigDecimal companyChildbirthMoney;

	@TableField(value = "company_childbirth_money_percent")
	private BigDecimal companyChildbirthMoneyPercent;

	@TableField(value = "company_injury_money")
	private BigDecimal companyInjuryMoney;

	@TableField(value = "company_injury_money_percent")
	private BigDecimal companyInjuryMoneyPercent;

	/**
	 * Free-text reason for the change, stored as given.
	 */
	@TableField(value = "change_reason")
	private String changeReason;

	/**
	 * Column pid, a Long that stays null until set; the class puts no rule on its value.
	 */
	@TableField(value = "pid")
	private Long pid;

	/**
	 * Critical illness is a single money column with no percent counterpart and no person/company
	 * split.
	 */
	@TableField(value = "critical_illness_mny")
	private BigDecimal criticalIllnessMny;

	/**
	 * These accessors sit ahead of the others but behave the same way: a direct field read and
	 * write.
	 */
	public BigDecimal getCriticalIllnessMny() {
		return criticalIllnessMny;
	}

	public void setCriticalIllnessMny(BigDecimal criticalIllnessMny) {
		this.criticalIllnessMny = criticalIllnessMny;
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

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public BigDecimal getPaymentBase() {
		return paymentBase;
	}

	public void setPaymentBase(BigDecimal paymentBase) {
		this.paymentBase = paymentBase;
	}

	public BigDecimal getPersonAnnuityMoney() {
		return personAnnuityMoney;
	}

	public void setPersonAnnuityMoney(BigDecimal personAnnuityMoney) {
		this.personAnnuityMoney = personAnnuityMoney;
	}

	/**
	 * Percent getters return the stored BigDecimal unchanged; whether it is a fraction or a whole
	 * percentage is not fixed here, so check callers before multiplying with it.
	 */
	public BigDecimal getPersonAnnuityMoneyPercent() {
		return personAnnuityMoneyPercent;
	}

	public void setPersonAnnuityMoneyPercent(BigDecimal personAnnuityMoneyPercent) {
		this.personAnnuityMoneyPercent = personAnnuityMoneyPercent;
	}

	public BigDecimal getCompanyAnnuityMoney() {
		return companyAnnuityMoney;
	}

	public void setCompanyAnnuityMoney(BigDecimal companyAnnuityMoney) {
		this.companyAnnuityMoney = companyAnnuityMoney;
	}

	public BigDecimal getCompanyAnnuityMoneyPercent() {
		return companyAnnuityMoneyPercent;
	}

	public void setCompanyAnnuityMoneyPercent(BigDecimal companyAnnuityMoneyPercent) {
		this.companyAnnuityMoneyPercent = companyAnnuityMoneyPercent;
	}

	public BigDecimal getPersonMedicalMoney() {
		return personMedicalMoney;
	}

	public void setPersonMedicalMoney(BigDecimal personMedicalMoney) {
		this.personMedicalMoney = personMedicalMoney;
	}

	public BigDecimal getPersonMedicalMoneyPercent() {
		return personMedicalMoneyPercent;
	}

	public void setPersonMedicalMoneyPercent(BigDecimal personMedicalMoneyPercent) {
		this.personMedicalMoneyPercent = personMedicalMoneyPercent;
	}

	public BigDecimal getCompanyMedicalMoney() {
		return companyMedicalMoney;
	}

	public void setCompanyMedicalMoney(BigDecimal companyMedicalMoney) {
		this.companyMedicalMoney = companyMedicalMoney;
	}

	public BigDecimal getCompanyMedicalMoneyPercent() {
		return companyMedicalMoneyPercent;
	}

	public void setCompanyMedicalMoneyPercent(BigDecimal companyMedicalMoneyPercent) {
		this.companyMedicalMoneyPercent = companyMedicalMoneyPercent;
	}

	public BigDecimal getPersonUnemploymentMoney() {
		return personUnemploymentMoney;
	}

	public void setPersonUnemploymentMoney(BigDecimal personUnemploymentMoney) {
		this.personUnemploymentMoney = personUnemploymentMoney;
	}

	public BigDecimal getPersonUnemploymentMoneyPercent() {
		return personUnemploymentMoneyPercent;
	}

	public void setPersonUnemploymentMoneyPercent(BigDecimal personUnemploymentMoneyPercent) {
		this.personUnemploymentMoneyPercent = personUnemploymentMoneyPercent;
	}

	public BigDecimal getCompanyUnemploymentMoney() {
		return companyUnemploymentMoney;
	}

	public void setCompanyUnemploymentMoney(BigDecimal companyUnemploymentMoney) {
		this.companyUnemploymentMoney = companyUnemploymentMoney;
	}

	public BigDecimal getCompanyUnemploymentMoneyPercent() {
		return companyUnemploymentMoneyPercent;
	}

	public void setCompanyUnemploymentMoneyPercent(BigDecimal companyUnemploymentMoneyPercent) {
		this.companyUnemploymentMoneyPercent = companyUnemploymentMoneyPercent;
	}

	public BigDecimal getCompanyChildbirthMoney() {
		return companyChildbirthMoney;
	}

	public void setCompanyChildbirthMoney(BigDecimal companyChildbirthMoney) {
		this.companyChildbirthMoney = companyChildbirthMoney;
	}

	public BigDecimal getCompanyChildbirthMoneyPercent() {
		return companyChildbirthMoneyPercent;
	}

	public void setCompanyChildbirthMoneyPercent(BigDecimal companyChildbirthMoneyPercent) {
		this.companyChildbirthMoneyPercent = companyChildbirthMoneyPercent;
	}

	public BigDecimal getCompanyInjuryMoney() {
		return companyInjuryMoney;
	}

	public void setCompanyInjuryMoney(BigDecimal companyInjuryMoney) {
		this.companyInjuryMoney = companyInjuryMoney;
	}

	public BigDecimal getCompanyInjuryMoneyPercent() {
		return companyInjuryMoneyPercent;
	}

	public void setCompanyInjuryMoneyPercent(BigDecimal companyInjuryMoneyPercent) {
		this.companyInjuryMoneyPercent = companyInjuryMoneyPercent;
	}

	public String getChangeReason() {
		return changeReason;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
}
