/*
 * Maps the open-record header with its state, project, commit and effective-date columns, and
 * carries its detail rows.
 */
package com.lorlalio.business.open.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 开标记录：投标立项 projectId 下的单据，开标明细为其子表。
 */
@Data
@TableName("ejc_probid_open")
public class OpenEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String billStateName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    @TableField(exist = false)
    @SubEntity(serviceName = "openDetailService", pidName = "openId")
    private List<OpenDetailEntity> openDetailList;
}
