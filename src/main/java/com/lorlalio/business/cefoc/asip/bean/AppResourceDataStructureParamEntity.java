/*
 * Represents one node of a parameter tree inside a data structure, mapped by MyBatis-Plus to a
 * table. Each row points to its data structure by id and to its parent row by pid. A nested
 * structure is therefore stored as flat rows that callers must reassemble by following pid.
 */
package com.lorlalio.business.cefoc.asip.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("cefoc_asip_app_data_structure_param")
public class AppResourceDataStructureParamEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * This is a nullable Long with no checks. Which data structure a node belongs to depends
     * entirely on the caller setting it.
     */
    @TableField("data_structure_id")
    private Long dataStructureId;

    //上级ID
    @TableField("pid")
    private Long pid;
    //上级ID的类型，用于区分父id是对象还是数组
    @TableField("parent_type")
    private String parentType;
    //参数名称
    @TableField("param_name")
    private String paramName;

    //参数标识
    @TableField("param_identification")
    private String paramIdentification;

    //参数类型
    @TableField("param_type")
    private String paramType;

    public Long getDataStructureId() {
        return dataStructureId;
    }

    public void setDataStructureId(Long dataStructureId) {
        this.dataStructureId = dataStructureId;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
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

    /**
     * Nothing here checks pid, and setPid and setParentType are independent. To move a node under
     * a new parent, callers must update both, or parentType will describe the old parent.
     */
    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }
}
