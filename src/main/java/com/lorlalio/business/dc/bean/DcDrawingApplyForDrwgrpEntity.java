/*
 * MyBatis-Plus entity for dc_drawing_apply_for_drwgrp, a link row that pairs a parent row in pid
 * with a drawing group in drwgrpId.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("dc_drawing_apply_for_drwgrp")
public class DcDrawingApplyForDrwgrpEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private Long drwgrpId;
}
