package com.lorlalio.business.control.bean;

import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_prosub_control_change")
public class ControlChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("change_version")
    private String changeVersion;

    @TableField("create_user_name")
    private String createUserName;

    @TableField("effective_date")
    private Date effectiveDate;

    @TableField("modify_user_name")
    private String modifyUserName;

    @TableField("source_control_id")
    private Long sourceControlId;

}
