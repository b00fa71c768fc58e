/*
 * Plain mutable holder for one kbm record: owning organisation, category, title and description,
 * source type, BigDecimal counters, integer and text states, file details and creator. Each field
 * has a bare getter and setter with no checks or defaults, so every field starts null and any
 * value, null included, is stored as given.
 */
package com.lorlalio.business.doc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class KbmVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    /**
     * Ids here are boxed Long, so a missing id reads as null, never 0; compare them with equals,
     * since == on Long only matches within the small cached range.
     */
    private Long orgId;
    private String orgName;
    private Long categoryId;
    private String categoryName;
    private String title;
    private String kbmDescribe;
    private String sourceType;
    /**
     * Counters are BigDecimal rather than int; check them with compareTo, because equals also
     * compares scale, so 5 and 5.0 are not equal.
     */
    private BigDecimal scanNum;
    private BigDecimal collectNum;
    /**
     * States are boxed Integer; unboxing a null one, as in a switch or an int comparison, throws
     * NullPointerException.
     */
    private Integer billState;
    private String categoryInnerCode;

    private BigDecimal fileNum;

    private String fileName;

    private String createUserName;

    private Integer collectState;

    private Long createUserId;

    private String fileTypeName;

    private Long fileTypeId;

    /**
     * Unlike billState and collectState, this state is a String, so its values are matched as text
     * and not as numbers.
     */
    private String embeddingState;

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

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKbmDescribe() {
        return kbmDescribe;
    }

    public void setKbmDescribe(String kbmDescribe) {
        this.kbmDescribe = kbmDescribe;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public BigDecimal getScanNum() {
        return scanNum;
    }

    public void setScanNum(BigDecimal scanNum) {
        this.scanNum = scanNum;
    }

    public BigDecimal getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(BigDecimal collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Returns the stored Integer as is; callers that need an int must handle null first.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getCategoryInnerCode() {
        return categoryInnerCode;
    }

    public void setCategoryInnerCode(String categoryInnerCode) {
        this.categoryInnerCode = categoryInnerCode;
    }

    public BigDecimal getFileNum() {
        return fileNum;
    }

    public void setFileNum(BigDecimal fileNum) {
        this.fileNum = fileNum;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public Integer getCollectState() {
        return collectState;
    }

    public void setCollectState(Integer collectState) {
        this.collectState = collectState;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public String getFileTypeName() {
        return fileTypeName;
    }

    public void setFileTypeName(String fileTypeName) {
        this.fileTypeName = fileTypeName;
    }

    public Long getFileTypeId() {
        return fileTypeId;
    }

    public void setFileTypeId(Long fileTypeId) {
        this.fileTypeId = fileTypeId;
    }

    public String getEmbeddingState() {
        return embeddingState;
    }

    /**
     * Stores the value as given, with no check against a set of allowed states.
     */
    public void setEmbeddingState(String embeddingState) {
        this.embeddingState = embeddingState;
    }
}
