/*
 * Approval child row of a daily register bill, linked by zhuId. It is loaded into
 * ProjectInfoRegisterEntity's examine list through that field's SubEntity annotation.
 */
package com.lorlalio.business.outputvalcount.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 项目每日信息填报的审批事项，zhuId 为其填报单；treatmentProgress 为 进行中 时未办结
 */
@Data
@TableName("t_project_info_register_examine")
public class ProjectInfoRegisterExamineEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long zhuId;

    private String matter;

    private String treatmentProgress;
}
