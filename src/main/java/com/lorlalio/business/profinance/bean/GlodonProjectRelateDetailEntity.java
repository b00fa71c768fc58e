/*
 * MyBatis-Plus entity for the ejc_profinance_glodon_project_relate_detail table. Each field is
 * bound to a snake_case column by @TableField, and the other columns come from BaseEntity. The
 * getters and setters only read and write the fields, with no checks or conversion. The
 * identifiers are held as Long and the name and code as String, so a null means the column has no
 * value.
 */
package com.lorlalio.business.profinance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 项目主体类实体
 *
 */
@TableName("ejc_profinance_glodon_project_relate_detail")
public class GlodonProjectRelateDetailEntity extends BaseEntity {

    /**
     * Fixed serialization version; changing it stops the class from reading earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 项目主体类ID
     */
    @TableField("relate_id")
    private Long relateId;

    /**
     * 广联达项目ID
     */
    @TableField("glodon_project_id")
    private Long glodonProjectId;

    /**
     * 广联达项目名称
     */
    @TableField("glodon_project_name")
    private String glodonProjectName;

    /**
     * 广联达项目编码
     */
    @TableField("glodon_project_code")
    private String glodonProjectCode;

    public Long getRelateId() {
        return relateId;
    }

    public void setRelateId(Long relateId) {
        this.relateId = relateId;
    }

    public Long getGlodonProjectId() {
        return glodonProjectId;
    }

    public void setGlodonProjectId(Long glodonProjectId) {
        this.glodonProjectId = glodonProjectId;
    }

    public String getGlodonProjectName() {
        return glodonProjectName;
    }

    public void setGlodonProjectName(String glodonProjectName) {
        this.glodonProjectName = glodonProjectName;
    }

    public String getGlodonProjectCode() {
        return glodonProjectCode;
    }

    public void setGlodonProjectCode(String glodonProjectCode) {
        this.glodonProjectCode = glodonProjectCode;
    }
}
