/*
 * MyBatis-Plus entity for free-text entries of a person diary, mapped to
 * ejc_probuilddiary_person_other. It carries person_id and project_id links, a memo, and the
 * fileType and logNumber columns shared with the sibling entities.
 */
package com.lorlalio.business.probuilddiary.person.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_probuilddiary_person_other")
public class PersonOtherEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Explicit column names keep the mapping fixed if these Java fields are renamed.
     */
    @TableField(value = "person_id")
    private Long personId;
    /**
     * The project this row is gathered into when its diary names none.
     */
    @TableField(value = "project_id")
    private Long projectId;

    /**
     * Entries here carry only a memo, with no quantity or name columns, unlike the equipment and
     * material entities.
     */
    @TableField(value = "other_memo")
    private String otherMemo;

    @TableField(value = "file_type")
    private String fileType;

    @TableField(value = "log_number")
    private String logNumber;

    public String getLogNumber() {
        return logNumber;
    }

    public void setLogNumber(String logNumber) {
        this.logNumber = logNumber;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public String getOtherMemo() {
        return otherMemo;
    }

    public void setOtherMemo(String otherMemo) {
        this.otherMemo = otherMemo;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
