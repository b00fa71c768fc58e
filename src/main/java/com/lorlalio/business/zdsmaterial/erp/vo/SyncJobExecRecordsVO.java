package com.lorlalio.business.zdsmaterial.erp.vo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One run of an ERP sync job, as put on the job record queue: the request, and the ERP's answer or
 * the error when the run failed.
 */
@Data
@NoArgsConstructor
public class SyncJobExecRecordsVO {

    private String reqUrl;
    private String reqParam;
    private String execType;
    private String respResult;
    private String errMsg;

    public SyncJobExecRecordsVO(String reqUrl, String reqParam, String execType) {
        this.reqUrl = reqUrl;
        this.reqParam = reqParam;
        this.execType = execType;
    }

    public SyncJobExecRecordsVO(String reqUrl, String reqParam, String execType, String respResult, String errMsg) {
        this(reqUrl, reqParam, execType);
        this.respResult = respResult;
        this.errMsg = errMsg;
    }
}
