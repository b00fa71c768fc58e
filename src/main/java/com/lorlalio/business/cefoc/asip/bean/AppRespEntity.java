/*
 * Describes one parameter node as a MyBatis-Plus entity mapped to a table. Each row links to a
 * request by reqId and to a parent row by pid, so nested parameters are stored as flat rows. Every
 * field is passed through its accessors unchanged, with no checks or defaults.
 */
package com.lorlalio.business.cefoc.asip.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("cefoc_asip_app_resp")
public class AppRespEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This is a nullable Long that nothing here requires. A row is grouped under a request only if
     * the caller sets this value.
     */
    @TableField("req_id")
    private Long reqId;
    // 请求类型
    @TableField("type")
    private String type;
    //父ID
    @TableField("pid")
    private Long pid;

    //参数名称
    @TableField("param_name")
    private String paramName;

    //参数显示名称
    @TableField("param_show_name")
    private String paramShowName;

    //参数类型
    @TableField("param_type")
    private String paramType;

    //参数是否必填
    @TableField("require_flag")
    private Integer requireFlag;

    //数据描述
    @TableField("param_describe")
    private String paramDescribe;

    //来源于数据库字段id
    @TableField("column_key")
    private String columnKey;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamShowName() {
        return paramShowName;
    }

    public void setParamShowName(String paramShowName) {
        this.paramShowName = paramShowName;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    /**
     * The flag is an Integer rather than a boolean, so it can be null or any integer. Nothing here
     * limits it to 0 or 1, so readers should compare it explicitly and not assume two states.
     */
    public Integer getRequireFlag() {
        return requireFlag;
    }

    public void setRequireFlag(Integer requireFlag) {
        this.requireFlag = requireFlag;
    }

    public String getParamDescribe() {
        return paramDescribe;
    }

    public void setParamDescribe(String paramDescribe) {
        this.paramDescribe = paramDescribe;
    }

    public Long getReqId() {
        return reqId;
    }

    public void setReqId(Long reqId) {
        this.reqId = reqId;
    }

    /**
     * The key is held as a String even though it refers to a field id, so matching it against
     * other ids is a text comparison.
     */
    public String getColumnKey() {
        return columnKey;
    }

    public void setColumnKey(String columnKey) {
        this.columnKey = columnKey;
    }
}
