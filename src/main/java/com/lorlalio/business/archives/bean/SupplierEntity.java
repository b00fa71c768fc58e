/*
 * Maps one row of ejc_equipment_supplier to a bean through MyBatis-Plus. Each private field is
 * tied to its column by @TableField and read or written through an accessor that does no checking.
 * Every column is a String except bill_state, which is an Integer.
 */
package com.lorlalio.business.archives.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_equipment_supplier")
public class SupplierEntity extends BaseEntity {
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
    @TableField(value = "supAddress")
    private String supaddress;

    public String getSupaddress() {
        return supaddress;
    }

    public void setSupaddress(String supaddress) {
        this.supaddress = supaddress;
    }
    @TableField(value = "supPhone")
    private String supphone;

    public String getSupphone() {
        return supphone;
    }

    public void setSupphone(String supphone) {
        this.supphone = supphone;
    }
    @TableField(value = "remarks")
    private String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    /**
     * sortcode is a String here, unlike the Integer sortcode in EquipmentEntity and
     * SparepartEntity. Compared as Java strings, "10" sorts before "9", so numeric order needs
     * parsing first.
     */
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
