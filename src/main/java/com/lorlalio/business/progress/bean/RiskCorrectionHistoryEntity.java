/*
 * MyBatis-Plus entity for one row of the ejc_progress_risk_correction_history table. @TableField
 * ties each field to its column, and the field is read or written only through its getter and
 * setter. There are no checks or defaults, so every field shown here may be null.
 */
package com.lorlalio.business.progress.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * MyBatis-Plus builds its generated SQL against this table name, so the name must match the
 * database exactly.
 */
@TableName("ejc_progress_risk_correction_history")
public class RiskCorrectionHistoryEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    @TableField("risk_id")
    private Long riskId;

    @TableField("risk_state")
    private String riskState;

    @TableField("operate_describe")
    private String operateDescribe;

    /**
     * The user id and user name are stored side by side in the row. The name shown is whatever was
     * saved with the row, not a value looked up later.
     */
    @TableField("user_id")
    private Long userId;

    @TableField("user_name")
    private String userName;

    /**
     * The picture URL and the file names are each a single String column, so whoever sets them has
     * to pack several values into one string.
     */
    @TableField("pic_url")
    private String picUrl;

    @TableField("file_names")
    private String fileNames;

    //操作类型
    @TableField("correction_type")
    private Integer correctionType;


    public Long getRiskId() {
        return riskId;
    }

    public void setRiskId(Long riskId) {
        this.riskId = riskId;
    }

    public String getRiskState() {
        return riskState;
    }

    public void setRiskState(String riskState) {
        this.riskState = riskState;
    }

    public String getOperateDescribe() {
        return operateDescribe;
    }

    public void setOperateDescribe(String operateDescribe) {
        this.operateDescribe = operateDescribe;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getFileNames() {
        return fileNames;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public Integer getCorrectionType() {
        return correctionType;
    }

    public void setCorrectionType(Integer correctionType) {
        this.correctionType = correctionType;
    }

}
