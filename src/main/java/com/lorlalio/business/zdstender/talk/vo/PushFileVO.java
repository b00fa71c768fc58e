/*
 * Carries one attachment's id, display name and download address as a serializable bean with plain
 * getters and setters and no validation.
 */
package com.lorlalio.business.zdstender.talk.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("中标推送子公司-附件信息")
public class PushFileVO implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "附件ID")
    private Long fileId;

    @ApiModelProperty(value = "附件名称")
    private String fileName;

    /**
     * Kept as a plain String, so any value, including null or a relative path, passes through
     * unchanged.
     */
    @ApiModelProperty(value = "下载地址")
    private String onlinePathUrl;

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getOnlinePathUrl() {
        return onlinePathUrl;
    }

    public void setOnlinePathUrl(String onlinePathUrl) {
        this.onlinePathUrl = onlinePathUrl;
    }


}
