package com.lorlalio.business.zdsmaterial.asynchandler.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One run of a sync job (the fields of SyncJobExecRecordsVO, as the jobs put it on their record queue): the request,
 * and the answer or the error when the run failed.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_sync_job_exec_records")
public class SyncJobExecRecordsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String reqUrl;
    private String reqParam;
    private String execType;
    private String respResult;
    private String errMsg;
}
