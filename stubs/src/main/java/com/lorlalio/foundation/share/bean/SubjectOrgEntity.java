package com.lorlalio.foundation.share.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's cost subjects (share centre): one row a subject, in a tree by parent_id.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_share_subject_org")
public class SubjectOrgEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("subject_code")
    private String subjectCode;
    @TableField("subject_name")
    private String subjectName;
    @TableField("parent_id")
    private Long parentId;
    @TableField("unit_name")
    private String unitName;
}
