/*
 * MyBatis-Plus entity for table ejc_doc_category, one document folder per row.
 * DocCategoryServiceImpl walks the folder tree through parentId and innerCode.
 */
package com.lorlalio.business.doc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文档文件夹；innerCode 为自根而下各级 id 以 | 相连
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_doc_category")
public class DocCategoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("category_name")
    private String categoryName;

    @TableField("parent_id")
    private Long parentId;

    /**
     * findChildrenByPid matches this value exactly or by the prefix value + "|", so each
     * descendant's code must begin with its ancestor's code plus "|", e.g. 1|3|7 under 1|3.
     */
    @TableField("inner_code")
    private String innerCode;
}
