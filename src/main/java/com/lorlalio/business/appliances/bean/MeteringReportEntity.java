/*
 * Maps a metering-appliance registration to ejc_appliances_metering_report, with its org, parent
 * org, project and department, the appliance's name and code, and a source id and source type.
 */
package com.lorlalio.business.appliances.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 计量器具登记；其变动记录见 MeteringRecords
 */
@Data
@TableName("ejc_appliances_metering_report")
public class MeteringReportEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String createUserName;

    private String updateUserName;

    private Long projectDepartmentId;

    private String meteringName;

    private String meteringCode;

    private Long sourceId;

    private String sourceType;
}
