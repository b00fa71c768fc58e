/*
 * Maps a project exception record to ejc_project_exception_record: its bill code and state, the
 * project, department and organisation concerned, the recorder, the record and inspection types,
 * the content, and the source document it came from. Its detail rows are kept beside it in
 * exceptionRecordDetailList.
 */
package com.lorlalio.business.costcheck.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常信息登记：a project's exception record with its detail rows (pid holds the record's id).
 */
@Data
@TableName("ejc_project_exception_record")
public class ExceptionRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long projectId;

    private String projectName;

    private Long departmentId;

    private String departmentCode;

    private String departmentName;

    private Long orgId;

    private String orgCode;

    private String orgName;

    private Long recorderId;

    private String recorderName;

    private Long recordTypeId;

    private String recordTypeName;

    private Long inspectionTypeId;

    private String inspectionTypeName;

    private String recordContent;

    private String source;

    private Long sourceDocumentId;

    private Integer isReferencedByInspection;

    /**
     * Not a column, because exist is false; SubEntity names the exceptionRecordDetailService bean
     * and the pid field that tie each detail row to this record, and the list starts empty rather
     * than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "exceptionRecordDetailService", pidName = "pid")
    private List<ExceptionRecordDetailEntity> exceptionRecordDetailList = new ArrayList<>();
}
