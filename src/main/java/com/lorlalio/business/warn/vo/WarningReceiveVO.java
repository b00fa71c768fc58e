/*
 * Names one receiver of a warning, a user or a role, by type, id and display name, and links it to
 * its warning through warningId. WarningReceiveServiceImpl.queryDetail maps entity rows into it.
 */
package com.lorlalio.business.warn.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 预警接收人：用户或角色。
 */
public class WarningReceiveVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long warningId; // 预警（设置）id
    private String type; // 接收人类型 user 用户 / role 角色
    /**
     * Read only together with type: the same number can mean a user under one type and a role
     * under the other.
     */
    private Long nameId; // 用户id或角色id
    private String name; // 用户名或角色名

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
}
