package com.lorlalio.business.op.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * An apply bill pushed to the OP service: the project and org it is for, the car going out, the
 * links back to the source bill and its rows.
 */
@Data
public class ApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private Date outDate;
    private String tel;
    private String carNumber;
    private String linkUrlPc;
    private String linkUrlMobile;
    private String sourceId;
    private String sourceType;
    private String sourceTypeName;
    private String sourceBussType;
    private List<ApplyDetailVO> detailList;
}
