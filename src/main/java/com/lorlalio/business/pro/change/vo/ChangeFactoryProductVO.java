/*
 * Carries one factory record's address, area, equipment, headcount and parent id, plus originId
 * and isDel, as a value object extending BaseVO. Each field is private behind a plain getter and
 * setter, so values pass through unchanged and stay null until set.
 */
package com.lorlalio.business.pro.change.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class ChangeFactoryProductVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a bare Long that nothing in this class fills or ties to pid, so it is null unless a
     * caller sets it.
     */
    private Long originId;

    /**
     * A boxed Integer with no range check, so any value, including null, passes through the
     * accessors.
     */
    private Integer isDel;

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public Long getOriginId() {
        return originId;
    }

    public void setOriginId(Long originId) {
        this.originId = originId;
    }
    /**
     * 工厂信息信息地址
     */
    private String factoryAddress;

    /**
     * 工厂信息信息占地
     */
    private String factoryArea;

    /**
     * 工厂信息信息设备
     */
    private String equipmentName;

    /**
     * 工厂信息信息设备数量
     */
    private String equipmentNum;

    /**
     * 工厂信息信息人员数量
     */
    private Integer personNum;

    /**
     * 主表id
     */
    private Long pid;

    public String getFactoryAddress() {
        return factoryAddress;
    }

    public void setFactoryAddress(String factoryAddress) {
        this.factoryAddress = factoryAddress;
    }

    public String getFactoryArea() {
        return factoryArea;
    }

    public void setFactoryArea(String factoryArea) {
        this.factoryArea = factoryArea;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentNum() {
        return equipmentNum;
    }

    /**
     * The equipment count is text, unlike personNum, so a value such as "12" is stored as given
     * and never parsed or checked.
     */
    public void setEquipmentNum(String equipmentNum) {
        this.equipmentNum = equipmentNum;
    }

    public Integer getPersonNum() {
        return personNum;
    }

    public void setPersonNum(Integer personNum) {
        this.personNum = personNum;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

}
