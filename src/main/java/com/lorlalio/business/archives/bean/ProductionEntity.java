/*
 * Maps a production line to ejc_equipment_production with hand-written accessors for code, name
 * and bill_state; each @TableField spells out its column name, and no equals or hashCode is
 * declared here.
 */
package com.lorlalio.business.archives.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A production line (产线), the archive of refer equproduction.
 */
@TableName("ejc_equipment_production")
public class ProductionEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @TableField(value = "code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    @TableField(value = "name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    /**
     * billState is an Integer, so it reads as null when the column is empty; the setter stores any
     * value it is given.
     */
    @TableField(value = "bill_state")
    private Integer billState;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
