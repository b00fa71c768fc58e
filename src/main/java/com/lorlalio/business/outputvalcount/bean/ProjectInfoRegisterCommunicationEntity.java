/*
 * Correspondence child row of a daily register bill, linked by zhuId. It is loaded into
 * ProjectInfoRegisterEntity's communication list through that field's SubEntity annotation.
 */
package com.lorlalio.business.outputvalcount.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 项目每日信息填报的文书往来，zhuId 为其填报单
 */
@Data
@TableName("t_project_info_register_communication")
public class ProjectInfoRegisterCommunicationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long zhuId;

    private String matter;

    private String complaintProgress;
}
