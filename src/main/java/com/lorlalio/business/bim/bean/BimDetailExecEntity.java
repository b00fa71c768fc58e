/*
 * Persistence model for one row of table ejc_zjkjprogress_bim_detail_exec, mapped through
 * MyBatis-Plus annotations. It inherits whatever columns BaseEntity declares and adds bimId,
 * bimDetailId, execId, execDetailId, name, path and bimIds, read and written through plain getters
 * and setters.
 */
package com.lorlalio.business.bim.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_zjkjprogress_bim_detail_exec")
public class BimDetailExecEntity extends BaseEntity {
    /**
     * Pinned so Java serialization does not derive a version from the class shape.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "bim_id")
    private Long bimId;

    @TableField(value = "bim_detail_id")
    private Long bimDetailId;

    @TableField(value = "name")
    private String name;

    @TableField(value = "path")
    private String path;

    /**
     * Stored as one string column; this class does no splitting or parsing of it.
     */
    @TableField(value = "bim_ids")
    private String bimIds;

    @TableField(value = "exec_id")
    private Long execId;

    @TableField(value = "exec_detail_id")
    private Long execDetailId;

    public Long getBimId() {
        return bimId;
    }

    public void setBimId(Long bimId) {
        this.bimId = bimId;
    }

    public Long getBimDetailId() {
        return bimDetailId;
    }

    public void setBimDetailId(Long bimDetailId) {
        this.bimDetailId = bimDetailId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBimIds() {
        return bimIds;
    }

    public void setBimIds(String bimIds) {
        this.bimIds = bimIds;
    }

    public Long getExecId() {
        return execId;
    }

    public void setExecId(Long execId) {
        this.execId = execId;
    }

    public Long getExecDetailId() {
        return execDetailId;
    }

    public void setExecDetailId(Long execDetailId) {
        this.execDetailId = execDetailId;
    }
}
