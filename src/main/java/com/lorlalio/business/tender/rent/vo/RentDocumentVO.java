package com.lorlalio.business.tender.rent.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RentDocumentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long inviteId;

    private String documentName;

    private Long projectId;

    private String projectName;

    private String projectCode;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long employeeId;

    private String employeeName;

    private String employeeMobile;

    private Date offerEndTime;
}
