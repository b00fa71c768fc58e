package com.lorlalio.foundation.support.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for the platform's custom archives (defdocs): one row an archive, whose entries are the
 * rows of ejc_support_defdoc_detail with its def_code.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_support_defdoc")
public class DefdocEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("def_code")
    private String defCode;
    @TableField("def_name")
    private String defName;
}
