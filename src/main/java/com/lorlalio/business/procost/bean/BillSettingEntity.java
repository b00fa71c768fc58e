/*
 * Maps one row of table ejc_bill_setting to a Java object for MyBatis-Plus, binding each field to
 * its column through @TableField and extending BaseEntity for the shared columns. The class has no
 * logic: callers fill it with the setters, and the mapper reads and writes it through the getters.
 */
package com.lorlalio.business.procost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_bill_setting")
public class BillSettingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_type_code")
    private String billTypeCode;

    @TableField(value = "bill_type")
    private String billType;

    @TableField(value = "parameter")
    private String parameter;

    @TableField(value = "conditions")
    private String conditions;

    @TableField(value = "path")
    private String path;

    @TableField(value = "create_user_name")
    private String createUserName;

    /**
     * Unlike the other columns, type is read as a nullable Integer, so an empty column gives null
     * and not zero; callers that unbox it need a null check.
     */
    @TableField("type")
    private Integer type;

    /**
     * Like parameter, conditions and path, cost_type is stored as a raw string, and nothing in
     * this class parses, checks or limits its content.
     */
    @TableField("cost_type")
    private String costType;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }
}
