/*
 * Holds one factory's address, area, equipment name and count, headcount and pid as a value object
 * extending BaseVO. It has the same factory fields as ChangeFactoryProductVO but no originId or
 * isDel, and each accessor reads or writes its field directly with no validation.
 */
package com.lorlalio.business.pro.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class FactoryProductVO extends BaseVO {

    private static final long serialVersionUID = 1L;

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
     * 外键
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
     * Stored as a String while personNum is an Integer, so text such as "ten" is accepted
     * unchanged.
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

    /**
     * No check ties pid to an existing record, and getPid returns null until this is called.
     */
    public void setPid(Long pid) {
        this.pid = pid;
    }

}
