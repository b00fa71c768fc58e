package com.lorlalio.business.costinspection.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 检查表模版内容：a tree by tid; parentId is the parent's tid, 999 at the top; name is a type's name, item
 * a check item's.
 */
@Data
@TableName("ejc_costinspection_inspection_modle_content")
public class InspectionModleContentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long tid;

    private Long parentId;

    private String name;

    private String item;
}
