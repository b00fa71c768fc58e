/*
 * Daily project register bill with three child lists that are not table columns. Each list's
 * SubEntity annotation names the service bean and the zhuId parent key the framework uses to fill
 * it. checkStatus is stored as a string, and ProjectInfoRegisterServiceImpl matches it exactly to
 * find bills for portal notices.
 */
package com.lorlalio.business.outputvalcount.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 项目每日信息填报：审批、争议索赔、文书往来三张子表以 zhuId 指向它；checkStatus 1 有进行中的事项，
 * 2 均已办结，3 无事项，progressNum 为进行中事项数
 */
@Data
@TableName("t_project_info_register")
public class ProjectInfoRegisterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private String operatorName;

    /**
     * Jackson writes this as a date only, in GMT+8, so any time of day is left out of the JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date createDate;

    private Long sourceId;

    private String checkStatus;

    private Long progressNum;

    /**
     * Each child list starts empty, so a freshly built bill has no null child list.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "projectInfoRegisterExamineService", pidName = "zhuId")
    private List<ProjectInfoRegisterExamineEntity> projectInfoRegisterExamineList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "projectInfoRegisterDisputeService", pidName = "zhuId")
    private List<ProjectInfoRegisterDisputeEntity> projectInfoRegisterDisputeList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "projectInfoRegisterCommunicationService", pidName = "zhuId")
    private List<ProjectInfoRegisterCommunicationEntity> projectInfoRegisterCommunicationList = new ArrayList<>();
}
