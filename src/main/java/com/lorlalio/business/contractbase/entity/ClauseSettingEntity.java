/*
 * Persistent clause setting mapped by MyBatis-Plus to ejc_conbase_contract_clause_setting, with
 * each field tied to a column through @TableField. Each field is exposed by a plain getter and
 * setter pair. Fields beyond these come from BaseEntity. Statuses and types are held as Integer
 * codes, and ranges are held as single strings. The class checks none of these values, so any
 * value, including null, is stored as given.
 */
package com.lorlalio.business.contractbase.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_conbase_contract_clause_setting")
public class ClauseSettingEntity extends BaseEntity {


    /**
     * Fixed version id for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "clause_name")
    private String clauseName;

    /**
     * The status and type codes are nullable Integer, so unboxing one into an int fails with a
     * NullPointerException when its column is empty.
     */
    @TableField(value = "enable_status")
    private Integer enableStatus;

    @TableField(value = "necessary_status")
    private Integer necessaryStatus;



    @TableField(value = "enable_type")
    private Integer enableType;

    @TableField(value = "code")
    private String code;

    @TableField(value = "sequence")
    private Integer sequence;

    /**
     * Range names and range ids are stored as two separate strings, and nothing in this class
     * keeps them in step.
     */
    @TableField(value = "range_names")
    private String rangeNames;

    /**
     * This column is spelled range_Ids, with a capital I, unlike the other lower-case columns, and
     * the name is used exactly as written.
     */
    @TableField(value = "range_Ids")
    private String rangeIds;

    @TableField(value = "content")
    private String content;

    /**
     * Another nullable Integer code; its getter and setter come first in the class rather than in
     * field order.
     */
    @TableField(value = "upd_status")
    private Integer updStatus;

    public Integer getUpdStatus() {
        return updStatus;
    }

    public void setUpdStatus(Integer updStatus) {
        this.updStatus = updStatus;
    }

    public Integer getNecessaryStatus() {
        return necessaryStatus;
    }

    public void setNecessaryStatus(Integer necessaryStatus) {
        this.necessaryStatus = necessaryStatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public String getClauseName() {
        return clauseName;
    }

    public void setClauseName(String clauseName) {
        this.clauseName = clauseName;
    }

    public Integer getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(Integer enableStatus) {
        this.enableStatus = enableStatus;
    }

    public Integer getEnableType() {
        return enableType;
    }

    public void setEnableType(Integer enableType) {
        this.enableType = enableType;
    }

    public String getRangeNames() {
        return rangeNames;
    }

    public void setRangeNames(String rangeNames) {
        this.rangeNames = rangeNames;
    }

    public String getRangeIds() {
        return rangeIds;
    }

    public void setRangeIds(String rangeIds) {
        this.rangeIds = rangeIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
