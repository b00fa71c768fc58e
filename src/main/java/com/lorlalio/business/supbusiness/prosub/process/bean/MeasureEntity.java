/*
 * Maps the measurement bill table through MyBatis-Plus with Lombok accessors: the bill header,
 * push and commit fields, supplier signing fields, and project, contract and supplier names. Its
 * work rows travel in measureDetailList, which is not a column.
 */
package com.lorlalio.business.supbusiness.prosub.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * A measurement bill that the company pushed to its subcontractor; sourceId is the company's bill
 * id.
 */
@Data
@TableName("ejc_prosub_measure")
public class MeasureEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billPushFlag;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    private Integer supplierSignStatus;

    private String billCode;

    private Long supplierId;

    private String sourceSystemId;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;


    private String sourceId;
    private Long supOperateFileId;
    private Long createUserId;
    private Integer billState;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private String supplierName;
    private String firstPartyName;
    private String employeeName;
    @TableField(exist = false)
    @SubEntity(serviceName = "measureDetailService", pidName = "measureId")
    private List<MeasureDetailEntity> measureDetailList = new ArrayList<>();
}
