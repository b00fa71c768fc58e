/*
 * Maps one row of the ejc_tender_record table to a MyBatis-Plus entity that extends BaseEntity. It
 * holds text fields for an API URL, parameters, platform name, result and request id, plus a call
 * time and two Integer markers. Its getters and setters pass values through unchanged, and only
 * recordType starts with a value of its own.
 */
package com.lorlalio.business.zdstender.talk.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * @ClassName RecordEntity
 */

@TableName(value = "ejc_tender_record")
public class RecordEntity extends BaseEntity {
    /**
     * Serialization version stamp; being static, it is not mapped to a column.
     */
    private static final long serialVersionUID = 1L;
    @TableField("api_url")
    private String apiUrl;
    @TableField("api_params")
    private String apiParams;
    @TableField("api_call_time")
    private Date apiCallTime;
    @TableField("platform_name")
    private String platformName;
    @TableField("process_success")
    private Integer processSuccess;
    @TableField("process_result")
    private String processResult;
    @TableField("request_id")
    private String requestId;
    /**
     * Starts at 1 on every new instance, so an entity that is built and inserted without calling
     * setRecordType carries 1 into record_type.
     */
    @TableField("record_type")
    private Integer recordType = 1;

    public Integer getRecordType() {
        return recordType;
    }

    public void setRecordType(Integer recordType) {
        // Passing null replaces the starting value of 1 and leaves the field null.
        this.recordType = recordType;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getApiParams() {
        return apiParams;
    }

    public void setApiParams(String apiParams) {
        this.apiParams = apiParams;
    }

    public Date getApiCallTime() {
        return apiCallTime;
    }

    public void setApiCallTime(Date apiCallTime) {
        this.apiCallTime = apiCallTime;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public Integer getProcessSuccess() {
        return processSuccess;
    }

    public void setProcessSuccess(Integer processSuccess) {
        // processSuccess is an Integer wrapper, so it stays null until set and must be
        // null-checked before unboxing.
        this.processSuccess = processSuccess;
    }

    public String getProcessResult() {
        return processResult;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
