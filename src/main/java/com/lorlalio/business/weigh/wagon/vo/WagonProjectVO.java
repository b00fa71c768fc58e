/*
 * View of a project's weighbridge binding, with the same four fields as WagonProjectEntity. Lombok
 * equality also compares the BaseVO fields.
 */
package com.lorlalio.business.weigh.wagon.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 地磅项目设置
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WagonProjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private Long wagonId;
    private String wagonTypeCode;
    private Integer startFlag;
}
