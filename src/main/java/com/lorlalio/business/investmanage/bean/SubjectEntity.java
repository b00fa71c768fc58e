/*
 * Maps a subject to table ejc_investmanage_subject with the same shape as SectionEntity. parentId
 * links nodes into a tree, and orgId and projectId scope the rows to their owner.
 */
package com.lorlalio.business.investmanage.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 科目：billType 1 为科目模板树，2 为项目（projectId）的科目，innerCode 为从根到本节点的 id 串
 */
@Data
@TableName("ejc_investmanage_subject")
public class SubjectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;

    private Long parentId;

    private String innerCode;

    private Long orgId;

    private Long projectId;

    private String memo;

    private Integer enabled;

    private Integer billType;
}
