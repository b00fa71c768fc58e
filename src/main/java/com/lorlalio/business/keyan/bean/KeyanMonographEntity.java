/*
 * Holds one monograph record as a MyBatis-Plus entity mapped to table ejc_keyan_monograph,
 * alongside whatever BaseEntity declares. Each field is bound to a column by @TableField and
 * exposed through get/set pairs that store values unchanged. Apart from the bill state, unit id
 * and publication time, every field is a String, including the rank, ISBN and word count, so any
 * format or numeric rule sits outside this class.
 */
package com.lorlalio.business.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 专著
 */
@TableName("ejc_keyan_monograph")
public class KeyanMonographEntity extends BaseEntity {

    /**
     * Declared serialization version id; adding fields keeps it valid, while changing the number
     * makes earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Any Long or null is accepted; which values mean what is defined elsewhere.
     */
    @TableField(value = "bill_state")
    private Long billState;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Unit id and unit name are set separately, so nothing ties the name to the id.
     */
    @TableField(value = "unit_id")
    private Long unitId;

    @TableField(value = "unit_name")
    private String unitName;

    /**
     * 著作名称
     */
    @TableField(value = "monograph_name")
    private String monographName;
    /**
     * 出版时间
     */
    @TableField(value = "publication_time")
    private Date publicationTime;
    /**
     * 著作者
     */
    @TableField(value = "author")
    private String author;
    /**
     * 国内/国外
     */
    @TableField(value = "country_in_out")
    private String countryInOut;
    /**
     * 作者排名
     */
    @TableField(value = "author_rank")
    private String authorRank;
    /**
     * 出版社名称
     */
    @TableField(value = "publisher_name")
    private String publisherName;
    /**
     * 类别
     */
    @TableField(value = "category")
    private String category;
    /**
     * 国际标准ISBN号
     */
    @TableField(value = "isbn_no")
    private String isbnNo;
    /**
     * 中国版本图书馆CIP号
     */
    @TableField(value = "cip_no")
    private String cipNo;
    /**
     * 总字数
     */
    @TableField(value = "total_words_number")
    private String totalWordsNumber;
    /**
     * 备注
     */
    @TableField(value = "remarks")
    private String remarks;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getBillState() {
        return billState;
    }

    public void setBillState(Long billState) {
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

    /**
     * Returns the held Date object itself, so mutating it changes this record's publication time.
     */
    public Date getPublicationTime() {
        return publicationTime;
    }

    /**
     * Keeps the caller's Date reference; null clears the value.
     */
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

    /**
     * Rank is text, so database ordering on it is lexical: "10" sorts before "2".
     */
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

    /**
     * No checksum, length or hyphen check is done here; the ISBN is stored exactly as passed.
     */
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

    /**
     * Stored as text, so a count such as "120000" is not parsed or summed by this class, and
     * non-numeric input is accepted.
     */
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
