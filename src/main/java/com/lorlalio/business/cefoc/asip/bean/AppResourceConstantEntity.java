/*
 * Holds one named constant that belongs to an app, as a MyBatis-Plus entity that its annotations
 * map to a table. The value is kept as a String beside a separate type field. No code here
 * converts the value or checks it against that type, so every accessor passes data through
 * unchanged.
 */
package com.lorlalio.business.cefoc.asip.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("cefoc_asip_app_resource_constant")
public class AppResourceConstantEntity extends BaseEntity {

    /**
     * Java serialization uses this to accept or reject a stream; changing it invalidates instances
     * serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    // 所属业务ID
    @TableField("app_id")
    private Long appId;

    //常量名称
    @TableField("constant_name")
    private String constantName;

    //常量标识
    @TableField("constant_identification")
    private String constantIdentification;

    //常量类型
    @TableField("constant_type")
    private String constantType;

    //常量值
    @TableField("constant_value")
    private String constantValue;

    //常量描述
    @TableField("constant_describe")
    private String constantDescribe;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getConstantName() {
        return constantName;
    }

    public void setConstantName(String constantName) {
        this.constantName = constantName;
    }

    public String getConstantIdentification() {
        return constantIdentification;
    }

    public void setConstantIdentification(String constantIdentification) {
        this.constantIdentification = constantIdentification;
    }

    public String getConstantType() {
        return constantType;
    }

    public void setConstantType(String constantType) {
        this.constantType = constantType;
    }

    /**
     * The value is always stored and returned as text; a stored "10" stays the String "10" here.
     * Any conversion to the kind named in constantType happens outside this class.
     */
    public String getConstantValue() {
        return constantValue;
    }

    public void setConstantValue(String constantValue) {
        this.constantValue = constantValue;
    }

    public String getConstantDescribe() {
        return constantDescribe;
    }

    public void setConstantDescribe(String constantDescribe) {
        this.constantDescribe = constantDescribe;
    }

}
