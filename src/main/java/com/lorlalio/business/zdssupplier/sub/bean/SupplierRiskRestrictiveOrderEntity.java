/*
 * Holds one row of ejc_supplier_risk_restrictive_order as a MyBatis-Plus entity. It shares the
 * pid, main_code, main_type, data_state, case_code, publish_date, amount_involved and source_id
 * columns with the dishonest-person entity, and adds company, restricted-party, applicant and
 * PDF-path columns. Every accessor stores or returns its field unchanged, with no validation,
 * defaulting or conversion, so a null column reads back as null.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The table name is given explicitly, so it does not follow the class name.
 */
@TableName("ejc_supplier_risk_restrictive_order")
public class SupplierRiskRestrictiveOrderEntity extends BaseEntity {

	/**
	 * Serialization version; altering it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 风险预警标识
	 */
	@TableField(value = "pid")
	private Long pid;
	/**
	 * 接口调用人社会信用\身份证等
	 */
	@TableField(value = "main_code")
	private String mainCode;
	/**
	 * 接口调用人类型
	 */
	@TableField(value = "main_type")
	private String mainType;
	/**
	 * 数据状态，新增、删除等
	 */
	@TableField(value = "data_state")
	private String dataState;
	/**
	 * 案号
	 */
	@TableField(value = "case_code")
	private String caseCode;
	/**
	 * 被限高企业
	 */
	@TableField(value = "company_info")
	private String companyInfo;
	/**
	 * 企业简称
	 */
	@TableField(value = "company_info_alias")
	private String companyInfoAlias;
	/**
	 * 立案日期
	 */
	@TableField(value = "case_create_time")
	private Date caseCreateTime;
	/**
	 * 限制消费令发布时间
	 */
	@TableField(value = "publish_date")
	private Date publishDate;
	/**
	 * 限制企业名
	 */
	@TableField(value = "restrict_person_name")
	private String restrictPersonName;
	/**
	 * 限制企业别名
	 */
	@TableField(value = "restrict_person_alias")
	private String restrictPersonAlias;
	/**
	 * 限制企业统一社会信用代码
	 */
	@TableField(value = "restrict_company_id")
	private String restrictCompanyId;
	/**
	 * 被限制法定代表人身份证号码
	 */
	@TableField(value = "restrict_person_id")
	private String restrictPersonId;
	/**
	 * 申请执行人
	 */
	@TableField(value = "applicant")
	private String applicant;
	/**
	 * 申请执行人代码
	 */
	@TableField(value = "applicant_cid")
	private String applicantCid;
	/**
	 * 执行标的（元）
	 */
	@TableField(value = "amount_involved")
	private BigDecimal amountInvolved;
	/**
	 * 数据id
	 */
	@TableField(value = "source_id")
	private String sourceId;
	/**
	 * pdf路径
	 */
	@TableField(value = "pdf_file_path")
	private String pdfFilePath;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getMainCode() {
		return mainCode;
	}

	public void setMainCode(String mainCode) {
		this.mainCode = mainCode;
	}

	public String getMainType() {
		return mainType;
	}

	public void setMainType(String mainType) {
		this.mainType = mainType;
	}

	public String getDataState() {
		return dataState;
	}

	public void setDataState(String dataState) {
		this.dataState = dataState;
	}

	public String getCaseCode() {
		return caseCode;
	}

	public void setCaseCode(String caseCode) {
		this.caseCode = caseCode;
	}

	/**
	 * company_info and company_info_alias are separate columns; setting one never fills the other.
	 */
	public String getCompanyInfo() {
		return companyInfo;
	}

	public void setCompanyInfo(String companyInfo) {
		this.companyInfo = companyInfo;
	}

	public String getCompanyInfoAlias() {
		return companyInfoAlias;
	}

	public void setCompanyInfoAlias(String companyInfoAlias) {
		this.companyInfoAlias = companyInfoAlias;
	}

	/**
	 * case_create_time and publish_date are both java.util.Date; the getters hand back the stored
	 * objects, so mutating a result changes this entity.
	 */
	public Date getCaseCreateTime() {
		return caseCreateTime;
	}

	public void setCaseCreateTime(Date caseCreateTime) {
		this.caseCreateTime = caseCreateTime;
	}

	public Date getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	/**
	 * restrict_person_name, restrict_person_alias and the two restrict_*_id columns are
	 * independent Strings; the class does not keep them consistent with company_info.
	 */
	public String getRestrictPersonName() {
		return restrictPersonName;
	}

	public void setRestrictPersonName(String restrictPersonName) {
		this.restrictPersonName = restrictPersonName;
	}

	public String getRestrictPersonAlias() {
		return restrictPersonAlias;
	}

	public void setRestrictPersonAlias(String restrictPersonAlias) {
		this.restrictPersonAlias = restrictPersonAlias;
	}

	public String getRestrictCompanyId() {
		return restrictCompanyId;
	}

	public void setRestrictCompanyId(String restrictCompanyId) {
		this.restrictCompanyId = restrictCompanyId;
	}

	public String getRestrictPersonId() {
		return restrictPersonId;
	}

	public void setRestrictPersonId(String restrictPersonId) {
		this.restrictPersonId = restrictPersonId;
	}

	public String getApplicant() {
		return applicant;
	}

	public void setApplicant(String applicant) {
		this.applicant = applicant;
	}

	/**
	 * applicant_cid is a String stored beside applicant, with no check that the two match.
	 */
	public String getApplicantCid() {
		return applicantCid;
	}

	public void setApplicantCid(String applicantCid) {
		this.applicantCid = applicantCid;
	}

	/**
	 * BigDecimal amount: compare with compareTo, because equals also weighs scale, so 100.0 and
	 * 100.00 are not equal under equals.
	 */
	public BigDecimal getAmountInvolved() {
		return amountInvolved;
	}

	public void setAmountInvolved(BigDecimal amountInvolved) {
		this.amountInvolved = amountInvolved;
	}

	/**
	 * source_id is a String, matching the other risk entities rather than the Long source id of
	 * the project-manager history entity.
	 */
	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * pdf_file_path is kept only as a String; this class neither reads the file nor checks that
	 * the path exists.
	 */
	public String getPdfFilePath() {
		return pdfFilePath;
	}

	public void setPdfFilePath(String pdfFilePath) {
		this.pdfFilePath = pdfFilePath;
	}
}
