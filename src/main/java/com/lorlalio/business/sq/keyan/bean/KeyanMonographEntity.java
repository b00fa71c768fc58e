/*
 * Maps a row of table ejc_keyan_monograph for MyBatis-Plus. It holds the bill state and code, a
 * unit id and name, and a book's title, publication date, authorship, publisher, category, ISBN
 * and CIP numbers, word count and remarks. Each @TableField gives the column name explicitly, and
 * the accessors store and return values without conversion or validation.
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
@TableName("ejc_keyan_monograph")
public class KeyanMonographEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;
	@TableField(value="bill_state")
	private Integer billState;
	@TableField(value="bill_code")
	private String billCode;

	@TableField(value="unit_id")
	private Long unitId;
	@TableField(value="unit_name")
	private String unitName;

	@TableField(value="monograph_name")
	private String monographName;


	/**
	 * publicationTime is a java.util.Date whose accessors share the same instance with callers, so
	 * changing a returned Date alters the entity.
	 */
	@TableField(value="publication_time")
	private Date publicationTime;

	@TableField(value="author")
	private String author;

	/**
	 * countryInOut and authorRank are free strings, so this class enforces no allowed values and
	 * no numeric ordering of rank.
	 */
	@TableField(value="country_in_out")
	private String countryInOut;

	@TableField(value="author_rank")
	private String authorRank;

	@TableField(value="publisher_name")
	private String publisherName;

	@TableField(value="category")
	private String category;

	/**
	 * ISBN and CIP numbers are strings, so hyphens, a trailing X check character or leading zeros
	 * are kept exactly as entered.
	 */
	@TableField(value="isbn_no")
	private String isbnNo;

	@TableField(value="cip_no")
	private String cipNo;

	/**
	 * The word count is stored as text, so sums or numeric comparisons need parsing first, and a
	 * non-numeric value passes through this class unchecked.
	 */
	@TableField(value="total_words_number")
	private String totalWordsNumber;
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

	public String getMonographName() {
		return monographName;
	}

	public void setMonographName(String monographName) {
		this.monographName = monographName;
	}

	public Date getPublicationTime() {
		return publicationTime;
	}

	public void setPublicationTime(Date publicationTime) {
		this.publicationTime = publicationTime;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getCountryInOut() {
		return countryInOut;
	}

	public void setCountryInOut(String countryInOut) {
		this.countryInOut = countryInOut;
	}

	public String getAuthorRank() {
		return authorRank;
	}

	public void setAuthorRank(String authorRank) {
		this.authorRank = authorRank;
	}

	public String getPublisherName() {
		return publisherName;
	}

	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getIsbnNo() {
		return isbnNo;
	}

	public void setIsbnNo(String isbnNo) {
		this.isbnNo = isbnNo;
	}

	public String getCipNo() {
		return cipNo;
	}

	public void setCipNo(String cipNo) {
		this.cipNo = cipNo;
	}

	public String getTotalWordsNumber() {
		return totalWordsNumber;
	}

	public void setTotalWordsNumber(String totalWordsNumber) {
		this.totalWordsNumber = totalWordsNumber;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
