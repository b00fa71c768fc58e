/*
 * Maps ejc_warning_receive rows; each row is one receiver, a user or a role. Its warningId points
 * either to a warning or to a custom warning setting, as CustomWarningSettingServiceImpl stores
 * both kinds here.
 */
package com.lorlalio.business.warn.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 预警接收人
 */
@TableName("ejc_warning_receive")
public class WarningReceiveEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("warning_id")
    private Long warningId; // 预警（设置）id
    @TableField("type")
    private String type; // 接收人类型 user 用户 / role 角色
    @TableField("name_id")
    private Long nameId; // 用户id或角色id
    @TableField("name")
    private String name; // 用户名或角色名
    /**
     * CustomWarningSettingServiceImpl writes 0, 1, 2 and so on in list order when saving, and
     * reads receivers sorted by sequence, then id.
     */
    @TableField("sequence")
    private Integer sequence; // 顺序

    public Long getWarningId() {
        return warningId;
    }

    public void setWarningId(Long warningId) {
        this.warningId = warningId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getNameId() {
        return nameId;
    }

    public void setNameId(Long nameId) {
        this.nameId = nameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
