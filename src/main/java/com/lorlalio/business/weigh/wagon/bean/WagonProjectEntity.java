package com.lorlalio.business.weigh.wagon.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A project's weighbridge binding: the integration (wagonId) it uses, the project's code on that
 * platform (wagonTypeCode); startFlag 0 = in use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_weigh_wagon_project")
public class WagonProjectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private Long wagonId;
    private String wagonTypeCode;
    private Integer startFlag;
}
