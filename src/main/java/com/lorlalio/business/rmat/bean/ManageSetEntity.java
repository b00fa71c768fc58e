package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分级管控: the material types an org manages itself (ejc_rmat_manage_set), while enabled.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_manage_set")
public class ManageSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long materialTypeId;

    private String materialTypeName;

    /** 1 启用，0 停用 */
    private Integer status;
}
