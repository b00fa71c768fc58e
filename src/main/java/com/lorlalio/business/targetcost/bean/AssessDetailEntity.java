package com.lorlalio.business.targetcost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 考核节点 of a target duty (parentId is the duty's id): an assessment due at assessTime.
 */
@Data
@TableName("ejc_targetcost_assess_detail")
public class AssessDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private Long projectDepartmentId;

    private Long parentId;

    private Long projectId;

    private String projectName;

    private String assessName;

    private Date assessTime;

    private String memo;
}
