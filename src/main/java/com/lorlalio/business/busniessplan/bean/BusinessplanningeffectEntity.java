package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A business planning effect bill; it is withdrawn only while it is not being changed or changed (changeState "1").
 */
@Data
@TableName("ejc_businessplan_businessplanningeffect")
public class BusinessplanningeffectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "change_state")
    private String changeState;
}
