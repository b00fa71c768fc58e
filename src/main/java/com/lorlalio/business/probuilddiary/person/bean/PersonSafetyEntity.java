/*
 * MyBatis-Plus entity for safety entries of a person diary, mapped to
 * ejc_probuilddiary_person_safety. Besides the person_id and project_id links and the shared
 * fileType and logNumber columns, it stores an id, a name and a code for the safety item, together
 * with a memo.
 */
package com.lorlalio.business.probuilddiary.person.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_probuilddiary_person_safety")
public class PersonSafetyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField(value = "person_id")
    private Long personId;
    /**
     * The project this row is gathered into when its diary names none.
     */
    @TableField(value = "project_id")
    private Long projectId;
    /**
     * safetyId, safetyName and safetyCode are separate columns with independent setters, so
     * nothing here keeps the name and code in step with the id; a caller changing one has to set
     * the others itself.
     */
    @TableField(value = "safety_id")
    private Long safetyId;
    @TableField(value = "safety_name")
    private String safetyName;
    @TableField(value = "safety_code")
    private String safetyCode;
    /**
     * The memo is free text; as in the other person entities, no field is validated or defaulted.
     */
    @TableField(value = "safety_memo")
    private String safetyMemo;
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

    public Long getSafetyId() {
        return safetyId;
    }

    public void setSafetyId(Long safetyId) {
        this.safetyId = safetyId;
    }

    public String getSafetyName() {
        return safetyName;
    }

    public void setSafetyName(String safetyName) {
        this.safetyName = safetyName;
    }

    public String getSafetyCode() {
        return safetyCode;
    }

    public void setSafetyCode(String safetyCode) {
        this.safetyCode = safetyCode;
    }

    public String getSafetyMemo() {
        return safetyMemo;
    }

    public void setSafetyMemo(String safetyMemo) {
        this.safetyMemo = safetyMemo;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
