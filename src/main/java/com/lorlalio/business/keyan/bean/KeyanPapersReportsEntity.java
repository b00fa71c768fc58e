/*
 * Holds one paper or report record as a MyBatis-Plus entity mapped to table
 * ejc_keyan_papers_reports, with whatever BaseEntity adds. Each field is bound to a column by
 * @TableField and read or written through get/set pairs that apply no checks. Beyond the bill
 * state, unit id and publication time, every field is a String, so identifiers, page ranges,
 * impact factor and author rank are kept exactly as entered.
 */
package com.lorlalio.business.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 论文报告
 */
@TableName("ejc_keyan_papers_reports")
public class KeyanPapersReportsEntity extends BaseEntity {

    /**
     * Declared serialization version id; keep it fixed so earlier serialized copies still load
     * after fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Takes any Long or null; the state values themselves are defined outside this class.
     */
    @TableField(value = "bill_state")
    private Long billState;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Unit id and unit name are independent columns; changing one does not update the other.
     */
    @TableField(value = "unit_id")
    private Long unitId;

    @TableField(value = "unit_name")
    private String unitName;

    /**
     * 论文名称
     */
    @TableField(value = "papers_name")
    private String papersName;
    /**
     * 出版类别
     */
    @TableField(value = "publication_category")
    private String publicationCategory;
    /**
     * 发表时间
     */
    @TableField(value = "publication_time")
    private Date publicationTime;
    /**
     * 国内/国外
     */
    @TableField(value = "country_in_out")
    private String countryInOut;
    /**
     * 发表刊物
     */
    @TableField(value = "publish_journal")
    private String publishJournal;
    /**
     * 国际标准统一刊号ISSN
     */
    @TableField(value = "issn")
    private String issn;
    /**
     * 中国标准统一连续出版物号CN
     */
    @TableField(value = "cn")
    private String cn;
    /**
     * 期(卷)
     */
    @TableField(value = "period")
    private String period;
    /**
     * 页码(起始-终止)
     */
    @TableField(value = "page")
    private String page;
    /**
     * 检索类别
     */
    @TableField(value = "search_category")
    private String searchCategory;
    /**
     * 影响因子
     */
    @TableField(value = "influence_factors")
    private String influenceFactors;
    /**
     * 作者
     */
    @TableField(value = "author")
    private String author;
    /**
     * 作者排名
     */
    @TableField(value = "author_rank")
    private String authorRank;
    /**
     * 第一作者单位
     */
    @TableField(value = "first_author_affiliation")
    private String firstAuthorAffiliation;
    /**
     * 通讯作者单位
     */
    @TableField(value = "communication_author_affiliation")
    private String communicationAuthorAffiliation;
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

    /**
     * Gives out the stored Date object itself, so a caller's mutation changes this record.
     */
    public Date getPublicationTime() {
        return publicationTime;
    }

    /**
     * Stores the passed reference without copying; null empties the column.
     */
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

    /**
     * The ISSN is kept as given, with no check digit or pattern validation here.
     */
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

    /**
     * Held as one string, so the start and end pages are never split or checked for order by this
     * class.
     */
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

    /**
     * Text rather than a number: a value like "3.5" is not parsed, so numeric comparison or
     * sorting has to convert it first, and database ordering on this column is lexical.
     */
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

    /**
     * Rank is text, so ordering by it is lexical, "10" before "2".
     */
    public String getAuthorRank() {
        return authorRank;
    }

    public void setAuthorRank(String authorRank) {
        this.authorRank = authorRank;
    }

    /**
     * First-author and corresponding-author affiliations are separate columns; equal values are
     * stored twice and never linked.
     */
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
