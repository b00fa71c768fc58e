/*
 * Maps a workshop to ejc_equipment_workshop with hand-written accessors instead of Lombok. Each
 * @TableField keeps the column's exact spelling, such as depCode, usCode and sortCode, while the
 * Java fields are lower-cased. No equals or hashCode is declared in this class.
 */
package com.lorlalio.business.archives.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * A workshop (车间档案); its fields are those of WorkshopVO.
 */
@TableName("ejc_equipment_workshop")
public class WorkshopEntity extends BaseEntity {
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
     * The depCode and usCode columns hold Long values under the field names depcode and uscode, so
     * their accessors are getDepcode and getUscode, not getDepCode; sortcode, by contrast, is a
     * String.
     */
    @TableField(value = "depCode")
    private Long depcode;

    public Long getDepcode() {
        return depcode;
    }

    public void setDepcode(Long depcode) {
        this.depcode = depcode;
    }
    @TableField(value = "usCode")
    private Long uscode;

    public Long getUscode() {
        return uscode;
    }

    public void setUscode(Long uscode) {
        this.uscode = uscode;
    }
    @TableField(value = "sortCode")
    private String sortcode;

    public String getSortcode() {
        return sortcode;
    }

    public void setSortcode(String sortcode) {
        this.sortcode = sortcode;
    }
    @TableField(value = "bill_state")
    private Integer billState;

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
