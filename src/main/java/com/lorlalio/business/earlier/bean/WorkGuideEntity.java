/*
 * Maps one row of ejc_invest_work_guide for MyBatis-Plus. It holds the same tree and identity
 * fields as the work list entity, plus free-text guide sections such as region, handling
 * department, preconditions, cycle, documents and FAQs. equals and hashCode cover only the fields
 * declared here.
 */
package com.lorlalio.business.earlier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 办事指南（树：parentId/innerCode；guideFile 为指南附件的 id）
 */
@Data
@TableName("ejc_invest_work_guide")
public class WorkGuideEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private Long orgId;

    private String name;

    private String code;

    private String memo;

    private Long parentId;

    private String innerCode;

    private Integer enabled;

    private Integer billType;

    private String remarks;

    private String region;

    private String generalHandlingDepartment;

    private String generalPreconditions;

    private String plannedProcessingCycle;

    private String proceduralDocuments;

    private String transferToArchive;

    private String responsibleEntity;

    private String frequentlyAskedQuestions;

    private String guideFile;

    /**
     * fileName and fileUrl are not columns, so MyBatis-Plus leaves them out of inserts, updates
     * and generated selects. They stay null unless set after loading.
     */
    @TableField(exist = false)
    private String fileName;

    @TableField(exist = false)
    private String fileUrl;
}
