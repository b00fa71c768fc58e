/*
 * Maps one row of table ejc_quality_system_documents_institutional_library through MyBatis-Plus,
 * binding each field to its column by @TableField. Lombok generates the accessors, constructors,
 * equality and string form, and Jackson formats the one date field.
 */
package com.lorlalio.business.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.sql.Date;

@EqualsAndHashCode(callSuper = true)
@Data
@TableName("ejc_quality_system_documents_institutional_library")
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class SysDocInstitutionalLibEntity extends BaseEntity {

    @TableField("create_user_name")
    private String createUserName;

    @TableField("update_user_name")
    private String updateUserName;

    @TableField("type")
    private String type;

    @TableField("origin")
    private String origin;

    @TableField("bzbm")
    private String bzbm;

    @TableField("bzdw")
    private String bzdw;

    @TableField("zdbt")
    private String zdbt;

    @TableField("zdzw")
    private String zdzw;

    @TableField("zdbb")
    private String zdbb;

    @TableField("fwh")
    private String fwh;

    @TableField("zdbm")
    private String zdbm;

    /**
     * java.sql.Date carries no time of day, and Jackson writes and parses it as year-month-day in
     * GMT+8.
     */
    @TableField("fbrq")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date fbrq;

    @TableField("syjg")
    private String syjg;

    @TableField("spjg")
    private String spjg;

    @TableField("zt")
    private String zt;

    @TableField("gsbb")
    private String gsbb;

    @TableField("zgs")
    private String zgs;

    @TableField("fgs")
    private String fgs;

    @TableField("zgxm")
    private String zgxm;

    @TableField("gltx")
    private String gltx;

    @TableField("bm")
    private String bm;

    @TableField("prepared_user_code")
    private String preparedUserCode;

    /**
     * orgId and parentOrgId are boxed Long, so a null column stays null instead of becoming zero.
     */
    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;
    @TableField("parent_org_id")
    private Long parentOrgId;
    @TableField("parent_org_name")
    private String parentOrgName;
}
