/*
 * MyBatis-Plus entity mapped to ejc_probuilddiary_person_material. It holds the material entries
 * of a person diary with their person_id and project_id links, quantities, memos and descriptive
 * text. Only columns and plain accessors live here; nothing is validated or computed.
 */
package com.lorlalio.business.probuilddiary.person.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_probuilddiary_person_material")
public class PersonMaterialEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField(value = "person_id")
    private Long personId;
    /**
     * The project this row is gathered into when its diary names none.
     */
    @TableField(value = "project_id")
    private Long projectId;
    /**
     * Material and concrete quantities are independent BigDecimal columns, so decimal amounts stay
     * exact; neither is added into the other here.
     */
    @TableField(value = "material_num")
    private BigDecimal materialNum;
    @TableField(value = "concrete_num")
    private BigDecimal concreteNum;
    @TableField(value = "material_memo")
    private String materialMemo;
    /**
     * fileType and logNumber use the same column names as on the equipment, other and safety
     * entities.
     */
    @TableField(value = "file_type")
    private String fileType;
    @TableField(value = "log_number")
    private String logNumber;
    @TableField("material_name")
    private String materialName;
    @TableField("material_spec")
    private String materialSpec;
    /**
     * test_memo is a text column separate from material_memo, and each keeps whatever value it is
     * given.
     */
    @TableField("test_memo")
    private String testMemo;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    public String getTestMemo() {
        return testMemo;
    }

    public void setTestMemo(String testMemo) {
        this.testMemo = testMemo;
    }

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

    public BigDecimal getMaterialNum() {
        return materialNum;
    }

    public void setMaterialNum(BigDecimal materialNum) {
        this.materialNum = materialNum;
    }

    public BigDecimal getConcreteNum() {
        return concreteNum;
    }

    public void setConcreteNum(BigDecimal concreteNum) {
        this.concreteNum = concreteNum;
    }

    public String getMaterialMemo() {
        return materialMemo;
    }

    public void setMaterialMemo(String materialMemo) {
        this.materialMemo = materialMemo;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
