/*
 * Carries a 检查表模版内容 row with the fields of InspectionModleContentEntity; tid and parentId place it
 * in the template tree.
 */
package com.lorlalio.business.costinspection.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 检查表模版内容
 */
@Data
public class InspectionModleContentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long tid;

    private Long parentId;

    private String name;

    private String item;
}
