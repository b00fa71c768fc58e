/*
 * Carries a metering-appliance registration with the same fields as MeteringReportEntity, plus a
 * list of nested reports that lets callers send the reports as a tree.
 */
package com.lorlalio.business.appliances.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.List;

/**
 * 计量器具登记；其变动记录见 MeteringRecords
 */
@Data
public class MeteringReportVO extends BaseVO {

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

    /**
     * This list has no initializer, so it is null until it is set; code that builds a tree must
     * create it before adding child reports.
     */
    private List<MeteringReportVO> children;
}
