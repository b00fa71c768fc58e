package com.lorlalio.business.tender.template.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 招标模板明细: one row of a tender template's tree (cid the template, parentId the parent row;
 * tid and tpid are the client's keys of the row and its parent).
 */
@Data
@TableName("ejc_tender_template_detail")
public class TemplateTenderDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "cid")
    private Long cid;
    @TableField(value = "parent_id")
    private Long parentId;
    @TableField(value = "detail_index")
    private String detailIndex;
    @TableField(exist = false)
    private String tid;
    @TableField(exist = false)
    private String tpid;
}
