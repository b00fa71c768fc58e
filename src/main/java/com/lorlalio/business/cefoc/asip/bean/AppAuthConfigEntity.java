/*
 * Holds one authorisation parameter row as a MyBatis-Plus entity. The @TableName and @TableField
 * annotations bind the class and each field to a table and its columns, so the framework reads and
 * writes rows through these getters and setters. Every field is a plain holder with no checks,
 * defaults or derived values, so any value, including null, passes straight through.
 */
package com.lorlalio.business.cefoc.asip.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("cefoc_asip_app_auth_param")
public class AppAuthConfigEntity extends BaseEntity {

    /**
     * Java serialization uses this to match a stream to the class; changing it makes instances
     * serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    // 所属业务ID
    @TableField("app_id")
    private Long appId;

    //参数名称
    @TableField("param_name")
    private String paramName;

    //参数标识
    @TableField("param_identification")
    private String paramIdentification;

    //参数类型
    @TableField("param_type")
    private String paramType;

    //数据描述
    @TableField("param_describe")
    private String paramDescribe;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamDescribe() {
        return paramDescribe;
    }

    public void setParamDescribe(String paramDescribe) {
        this.paramDescribe = paramDescribe;
    }

    public String getParamIdentification() {
        return paramIdentification;
    }

    public void setParamIdentification(String paramIdentification) {
        this.paramIdentification = paramIdentification;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }
}
