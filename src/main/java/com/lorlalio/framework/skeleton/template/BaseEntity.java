/*
 * Base class of the MyBatis-Plus entities of business tables. Its annotations let the library
 * assign the id and fill tenant, creator, times and version on insert or update. They also turn
 * deletes into dr = 1 updates and add dr = 0 to generated reads. The fields marked exist = false
 * travel with the object in JSON but never reach SQL; BaseServiceImpl reads rowState and attachIds
 * when it saves.
 */
package com.lorlalio.framework.skeleton.template;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The columns every business table has: id, tenant_id, dr (0 live, 1 deleted), who and when
 * created and last changed, and version. rowState is no column: "add", "edit" or "del" of a child
 * row that a bill sends with it.
 */
public abstract class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID: when id is null on insert, MyBatis-Plus generates a numeric id and writes it back
     * to the object, so callers can use the id right after save.
     */
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;

    /**
     * FieldFill.INSERT: MyBatis-Plus asks its registered fill handler for a value on insert only;
     * an update leaves the stored column unchanged.
     */
    @TableField(value = "tenant_id", fill = FieldFill.INSERT)
    private Long tenantId;

    @TableLogic(value = "0", delval = "1")
    @TableField(value = "dr", fill = FieldFill.INSERT)
    private Integer dr;

    @TableField(value = "create_user_code", fill = FieldFill.INSERT)
    private String createUserCode;

    /**
     * Jackson writes and reads this as text in the GMT+8 zone whatever the server's own zone is.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField(value = "create_time", fill = FieldFill.INSERT)
    private Date createTime;

    /**
     * Filled on update only, so a newly inserted row has no updater until it is first changed.
     */
    @TableField(value = "update_user_code", fill = FieldFill.UPDATE)
    private String updateUserCode;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @TableField(value = "update_time", fill = FieldFill.UPDATE)
    private Date updateTime;

    @TableField(value = "version", fill = FieldFill.INSERT)
    private Integer version;

    /**
     * Only "del" changes what BaseServiceImpl's saves do: such a row is removed instead of
     * written. Null or any other value is saved as an insert or update.
     */
    @TableField(exist = false)
    private String rowState;

    @TableField(exist = false)
    private Integer syncEsFlag;

    /** The files the bill carries (ids of the file service), not a column. */
    @TableField(exist = false)
    private List<Long> attachIds;

    /** The bill's custom (extension) fields, not a column. */
    @TableField(exist = false)
    private Map<String, Object> customField;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getDr() {
        return dr;
    }

    public void setDr(Integer dr) {
        this.dr = dr;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUserCode() {
        return updateUserCode;
    }

    public void setUpdateUserCode(String updateUserCode) {
        this.updateUserCode = updateUserCode;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getRowState() {
        return rowState;
    }

    public void setRowState(String rowState) {
        this.rowState = rowState;
    }

    public Integer getSyncEsFlag() {
        return syncEsFlag;
    }

    public void setSyncEsFlag(Integer syncEsFlag) {
        this.syncEsFlag = syncEsFlag;
    }

    public List<Long> getAttachIds() {
        return attachIds;
    }

    public void setAttachIds(List<Long> attachIds) {
        this.attachIds = attachIds;
    }

    public Map<String, Object> getCustomField() {
        return customField;
    }

    public void setCustomField(Map<String, Object> customField) {
        this.customField = customField;
    }
}
