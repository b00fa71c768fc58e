/*
 * Holds one row of the ejc_tender_prize table for MyBatis-Plus. @TableName binds the class to that
 * table, and each @TableField binds a field to the column named in its value, so the column names
 * come from the annotations and not from the Java field names. Every mapped field is text except
 * pkPrize, which is an Integer. No accessor parses, validates or cross-checks anything, so a value
 * set through a setter is exactly the value stored. Any further shared behaviour comes from
 * BaseEntity.
 */
package com.lorlalio.business.test.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_tender_prize")
public class PrizeTenderEntity extends BaseEntity {
    /**
     * Version stamp read by Java serialization. Changing it makes instances serialized under the
     * old value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 1l;


    @TableField(value = "pk_prize")
    private Integer pkPrize;
    @TableField(value = "ts")
    private String ts;
    @TableField(value = "prize_name")
    private String prizeName;
    @TableField(value = "prize_level")
    private String prizeLevel;
    /**
     * Award time and validity period are kept as raw text. No date type or format is enforced
     * here, so ordering or comparing them stays a string operation until the caller converts them.
     */
    @TableField(value = "award_time")
    private String awardTime;

    @TableField(value = "valid_period")
    private String validPeriod;
    @TableField(value = "give_corp")
    private String giveCorp;
    @TableField(value = "declare_corp")
    private String declareCorp;
    @TableField(value = "win_corp")
    private String winCorp;
    /**
     * The file and link fields from here to officialLink are independent strings. Nothing keeps
     * fileType consistent with originalFile, and nothing checks that either link is well formed.
     */
    @TableField(value = "original_file")
    private String originalFile;
    @TableField(value = "file_type")
    private String fileType;
    @TableField(value = "upload_link")
    private String uploadLink;
    @TableField(value = "official_link")
    private String officialLink;
    @TableField(value = "modifier")
    private String modifier;
    @TableField(value = "jointime")
    private String jointime;
    /**
     * Held as a String, so any characters, leading zeros included, are stored and returned exactly
     * as set.
     */
    @TableField(value = "prize_num")
    private String prizeNum;
    @TableField(value = "prize_code")
    private String prizeCode;
    @TableField(value = "complete_man")
    private String completeMan;

    /**
     * The accessors below only read or assign their field, with no checks or conversion. Null and
     * empty strings therefore pass through unchanged in both directions.
     */
    public Integer getPkPrize() {
        return pkPrize;
    }

    public void setPkPrize(Integer pkPrize) {
        this.pkPrize = pkPrize;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getPrizeLevel() {
        return prizeLevel;
    }

    public void setPrizeLevel(String prizeLevel) {
        this.prizeLevel = prizeLevel;
    }

    public String getAwardTime() {
        return awardTime;
    }

    public void setAwardTime(String awardTime) {
        this.awardTime = awardTime;
    }

    public String getValidPeriod() {
        return validPeriod;
    }

    public void setValidPeriod(String validPeriod) {
        this.validPeriod = validPeriod;
    }

    public String getGiveCorp() {
        return giveCorp;
    }

    public void setGiveCorp(String giveCorp) {
        this.giveCorp = giveCorp;
    }

    public String getDeclareCorp() {
        return declareCorp;
    }

    public void setDeclareCorp(String declareCorp) {
        this.declareCorp = declareCorp;
    }

    public String getWinCorp() {
        return winCorp;
    }

    public void setWinCorp(String winCorp) {
        this.winCorp = winCorp;
    }

    public String getOriginalFile() {
        return originalFile;
    }

    public void setOriginalFile(String originalFile) {
        this.originalFile = originalFile;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUploadLink() {
        return uploadLink;
    }

    public void setUploadLink(String uploadLink) {
        this.uploadLink = uploadLink;
    }

    public String getOfficialLink() {
        return officialLink;
    }

    public void setOfficialLink(String officialLink) {
        this.officialLink = officialLink;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getJointime() {
        return jointime;
    }

    public void setJointime(String jointime) {
        this.jointime = jointime;
    }

    public String getPrizeNum() {
        return prizeNum;
    }

    public void setPrizeNum(String prizeNum) {
        this.prizeNum = prizeNum;
    }

    public String getPrizeCode() {
        return prizeCode;
    }

    public void setPrizeCode(String prizeCode) {
        this.prizeCode = prizeCode;
    }

    public String getCompleteMan() {
        return completeMan;
    }

    public void setCompleteMan(String completeMan) {
        this.completeMan = completeMan;
    }
}
