/*
 * Row bean that MyBatis-Plus maps to table ejc_supplier_can_in_factory_product. It holds a
 * factory's address and area, an equipment name and count, a worker count and a pid column. Each
 * field is bound to its column by @TableField and exposed through a plain getter and setter with
 * no validation, so nulls pass straight through to and from the table. Inherited state comes from
 * BaseEntity.
 */
package com.lorlalio.business.pro.supplier.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_supplier_can_in_factory_product")
public class FactoryProductEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    // 厂房地址
    @TableField(value = "factory_address")
    private String factoryAddress;
    // 厂房面积
    @TableField(value = "factory_area")
    private String factoryArea;
    // 设备名称
    @TableField(value = "equipment_name")
    private String equipmentName;
    // 设备数量
    @TableField(value = "equipment_num")
    private String equipmentNum;
    // 工人数量
    @TableField(value = "person_num")
    private Integer personNum;
    /**
     * Like every field here, pid is stored and returned without any check, so it can be null.
     */
    @TableField(value = "pid")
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

    /**
     * The equipment count is held as a String, unlike the Integer worker count, so any arithmetic
     * on it needs parsing first.
     */
    public String getEquipmentNum() {
        return equipmentNum;
    }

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
