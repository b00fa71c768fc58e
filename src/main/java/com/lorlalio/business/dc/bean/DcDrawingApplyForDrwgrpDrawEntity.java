/*
 * MyBatis-Plus entity for dc_drawing_apply_for_drwgrp_draw, a drawing line under a parent row
 * named by pid, with its drawing type and paper flag.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("dc_drawing_apply_for_drwgrp_draw")
public class DcDrawingApplyForDrwgrpDrawEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private String drawType;
    private String paperFlag;
}
