/*
 * Maps a storage place of equipment to ejc_equipment_placefiles with hand-written getters and
 * setters rather than Lombok. Each @TableField names its column, so the mixed-case shopCode and
 * sortCode columns keep their exact spelling while the Java fields are all lower-case.
 */
package com.lorlalio.business.archives.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A storage place of equipment (存放地档案); its fields are those of PlacefilesVO.
 */
@TableName("ejc_equipment_placefiles")
public class PlacefilesEntity extends BaseEntity {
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
     * The shopCode column is held as a Long, while sortCode below is a String; the accessors are
     * getShopcode and setShopcode, following the field name rather than the column.
     */
    @TableField(value = "shopCode")
    private Long shopcode;

    public Long getShopcode() {
        return shopcode;
    }

    public void setShopcode(Long shopcode) {
        this.shopcode = shopcode;
    }
    @TableField(value = "sortCode")
    private String sortcode;

    public String getSortcode() {
        return sortcode;
    }

    public void setSortcode(String sortcode) {
        this.sortcode = sortcode;
    }
    /**
     * The setters store whatever they are given, null included. No equals or hashCode is declared
     * in this class, so equality comes from BaseEntity or Object.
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
