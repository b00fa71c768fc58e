/*
 * Maps a row of table ejc_keyan_papers_reports for MyBatis-Plus, describing a published paper. It
 * holds the bill state and code, the unit id and name, the title, the publication category and
 * date, the journal with its ISSN and CN numbers, the issue period and pages, the indexing
 * category, the influence factor, the author, the author rank and two affiliation fields. Every
 * field carries an explicit @TableField column name, and the accessors copy values in and out
 * unchanged.
 */
package com.lorlalio.business.sq.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 论文/专著
 *
 */
@TableName("ejc_keyan_papers_reports")
public class KeyanPapersReportsEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;
	@TableField(value="bill_state")
	private Integer billState;
	@TableField(value="bill_code")
	private String billCode;

	/**
	 * As in the other entities of this package, unit id and unit name are separate columns, and
	 * this class keeps no consistency between them.
	 */
	@TableField(value="unit_id")
	private Long unitId;
	@TableField(value="unit_name")
	private String unitName;

	@TableField(value="papers_name")
	private String papersName;


	@TableField(value="publication_category")
	private String publicationCategory;

	/**
	 * The setter keeps the caller's Date and the getter returns it, so the entity and its caller
	 * share one mutable instance.
	 */
	@TableField(value="publication_time")
	private Date publicationTime;

	@TableField(value="country_in_out")
	private String countryInOut;

	@TableField(value="publish_journal")
	private String publishJournal;

	/**
	 * issn and cn are text columns, so any separators in them stay part of the stored value and no
	 * format is checked.
	 */
	@TableField(value="issn")
	private String issn;

	@TableField(value="cn")
	private String cn;

	/**
	 * period and page are strings, which lets a page range such as 12-18 or an issue label be
	 * stored as typed, at the cost of numeric sorting.
	 */
	@TableField(value="period")
	private String period;

	@TableField(value="page")
	private String page;

	@TableField(value="search_category")
	private String searchCategory;
	/**
	 * The influence factor is also a string, so comparing or averaging it requires parsing, and a
	 * malformed value is accepted here without error.
	 */
	@TableField(value="influence_factors")
	private String influenceFactors;
	@TableField(value="author")
	private String author;
	@TableField(value="author_rank")
	private String authorRank;

	/**
	 * The first-author and communication-author affiliations are separate text columns, and this
	 * class ties neither of them to the author field or to unitId.
	 */
	@TableField(value="first_author_affiliation")
	private String firstAuthorAffiliation;
	@TableField(value="communication_author_affiliation")
	private String communicationAuthorAffiliation;
	@TableField(value="remarks")
	private String remarks;
	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Long getUnitId() {
		return unitId;
	}

	public void setUnitId(Long unitId) {
		this.unitId = unitId;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getPapersName() {
		return papersName;
	}

	public void setPapersName(String papersName) {
		this.papersName = papersName;
	}

	public String getPublicationCategory() {
		return publicationCategory;
	}

	public void setPublicationCategory(String publicationCategory) {
		this.publicationCategory = publicationCategory;
	}

	public Date getPublicationTime() {
		return publicationTime;
	}

	public void setPublicationTime(Date publicationTime) {
		this.publicationTime = publicationTime;
	}

	public String getCountryInOut() {
		return countryInOut;
	}

	public void setCountryInOut(String countryInOut) {
		this.countryInOut = countryInOut;
	}

	public String getPublishJournal() {
		return publishJournal;
	}

	public void setPublishJournal(String publishJournal) {
		this.publishJournal = publishJournal;
	}

	public String getIssn() {
		return issn;
	}

	public void setIssn(String issn) {
		this.issn = issn;
	}

	public String getCn() {
		return cn;
	}

	public void setCn(String cn) {
		this.cn = cn;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getSearchCategory() {
		return searchCategory;
	}

	public void setSearchCategory(String searchCategory) {
		this.searchCategory = searchCategory;
	}

	public String getInfluenceFactors() {
		return influenceFactors;
	}

	public void setInfluenceFactors(String influenceFactors) {
		this.influenceFactors = influenceFactors;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthorRank() {
		return authorRank;
	}

	public void setAuthorRank(String authorRank) {
		this.authorRank = authorRank;
	}

	public String getFirstAuthorAffiliation() {
		return firstAuthorAffiliation;
	}

	public void setFirstAuthorAffiliation(String firstAuthorAffiliation) {
		this.firstAuthorAffiliation = firstAuthorAffiliation;
	}

	public String getCommunicationAuthorAffiliation() {
		return communicationAuthorAffiliation;
	}

	public void setCommunicationAuthorAffiliation(String communicationAuthorAffiliation) {
		this.communicationAuthorAffiliation = communicationAuthorAffiliation;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
