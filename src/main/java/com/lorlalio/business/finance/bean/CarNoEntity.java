/*
 * Maps rows of the ejc_finance_car_no table to a plain bean through MyBatis-Plus, with one column
 * per field and common columns inherited from BaseEntity.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_finance_car_no")
public class CarNoEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * An Integer rather than a boolean, so it can hold null for a row whose column is empty.
     */
    @TableField(value = "enablestate")
    private Integer enablestate;

    @TableField(value = "code")
    private String code;

    @TableField(value = "orgcode")
    private String orgcode;

    @TableField(value = "name")
    private String name;

    /**
     * Mapped to its own ncid column, which is separate from code and from the inherited key.
     */
    @TableField(value = "ncid")
    private String ncid;

    public String getNcid() {
        return ncid;
    }

    public void setNcid(String ncid) {
        this.ncid = ncid;
    }

    public Integer getEnablestate() {
        return enablestate;
    }

    public void setEnablestate(Integer enablestate) {
        this.enablestate = enablestate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
