/*
 * Maps a section to table ejc_investmanage_section. parentId links a node to its parent, enabled
 * and billType are integer flags, and orgId with projectId scope each tree to its owner.
 */
package com.lorlalio.business.investmanage.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 标段：项目下的标段树，innerCode 为从根到本节点的 id 串
 */
@Data
@TableName("ejc_investmanage_section")
public class SectionEntity extends BaseEntity {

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
