/*
 * Holds one row of the ejc_supplier_change_factory_product table for MyBatis-Plus, with each
 * private field bound to its column by @TableField and exposed through plain getters and setters.
 * Columns inherited from BaseEntity are not declared here. The accessors pass values in and out
 * without checks, defaults or conversion, so a null goes through unchanged.
 */
package com.lorlalio.business.pro.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_supplier_change_factory_product")
public class ChangeFactoryProductEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;



    /**
     * Boxed Long and Integer types let an unset column stay null instead of defaulting to 0.
     */
    @TableField(value = "origin_id")
    private Long originId;
    @TableField(value = "is_del")
    private Integer isDel;

    /**
     * 工厂地址
     */
    @TableField(value = "factory_address")
    private String factoryAddress;

    /**
     * 工厂面积
     */
    @TableField(value = "factory_area")
    private String factoryArea;

    /**
     * 设备名称
     */
    @TableField(value = "equipment_name")
    private String equipmentName;

    /**
     * 设备数量
     */
    @TableField(value = "equipment_num")
    private String equipmentNum;

    /**
     * 操作人员数量
     */
    @TableField(value = "person_num")
    private Integer personNum;

    /**
     * 父表id
     */
    @TableField(value = "pid")
    private Long pid;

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
     * Returns the equipment count as the raw String stored in equipment_num, not parsed to a
     * number, unlike personNum.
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

    /**
     * Returns pid exactly as set; nothing here checks that it refers to an existing row.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
