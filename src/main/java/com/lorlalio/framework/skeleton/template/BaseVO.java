/*
 * Serializable bean of the audit and bookkeeping fields that business value objects extend;
 * subclasses add their own columns and inherit these getters and setters. Every field is a wrapper
 * type, so each starts null until set, and JSON reads and writes both timestamps in one fixed text
 * form.
 */
package com.lorlalio.framework.skeleton.template;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

/**
 * The fields every bill sent to or from a caller has: id, tenant_id, dr (0 live, 1 deleted), who
 * and when
 * created and last changed, and version. rowState is no column: "add", "edit" or "del" of a child
 * row that a bill sends with it.
 */
public class BaseVO implements Serializable {

    /**
     * Fixed so Java serialization does not derive the id from the class shape; changing it makes
     * objects serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Compare dr against these with equals: dr is an Integer too, and == on two boxed values
     * compares references.
     */
    public static final Integer DR_UNDELETE = 0;
    public static final Integer DR_DELETED = 1;

    private Long id;

    private Long tenantId;

    private Integer dr;

    private String createUserCode;

    /**
     * Jackson writes and parses this time as text in UTC+8 whatever the server's zone, so the
     * instant 00:00:00 UTC goes out as 08:00:00 of the same day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    private String updateUserCode;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

    private Integer version;

    /**
     * Set and read per child row by the bill's save; not stored in the bill's own table.
     */
    private String rowState;

    private Integer syncEsFlag;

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
}
