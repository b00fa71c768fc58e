package com.lorlalio.business.suppliercn15.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A core team row of a supplier admission bill (pid).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_can_in_core_team")
public class CanInCoreTeamEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
}
