/*
 * Maps one row of the ejc_quality_system_documents_institutional_library table to a MyBatis-Plus
 * entity, each field bound by @TableField to a column of the same spelling. Lombok generates
 * accessors, both constructors and equals/hashCode, which also compares the fields inherited from
 * BaseEntity because callSuper is true. Every field is a String except the publish date and the
 * two organisation ids.
 */
package com.lorlalio.business.quatity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.sql.Date;

/**
 * @Description 体系文件信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@TableName("ejc_quality_system_documents_institutional_library")
public class SysDocInstitutionalLibEntity extends BaseEntity {
    /**
     * 类型
     */
    @TableField("type")
    private String type;

    /**
     * 来源
     */
    @TableField("origin")
    private String origin;

    /**
     * 制度分类
     */
    @TableField("zdfl")
    private String zdfl;

    /**
     * 制度分级
     */
    @TableField("zdfj")
    private String zdfj;

    /**
     * 编制部门
     */
    @TableField("bzbm")
    private String bzbm;

    /**
     * 编制单位
     */
    @TableField("bzdw")
    private String bzdw;

    /**
     * 制度标题
     */
    @TableField("zdbt")
    private String zdbt;

    /**
     * 制度等级
     */
    @TableField("zddj")
    private String zddj;

    /**
     * Lombok's all-args constructor takes fields in declaration order, so adding, removing or
     * reordering any field here changes its parameter list for every caller.
     */
    @TableField("zdzw")
    private String zdzw;

    /**
     * 制度版本
     */
    @TableField("zdbb")
    private String zdbb;

    /**
     * 发文号
     */
    @TableField("fwh")
    private String fwh;

    /**
     * 制订部门
     */
    @TableField("zdbm")
    private String zdbm;

    /**
     * 发布日期
     */
    @TableField("fbrq")
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone = "GMT+8")
    private Date fbrq;

    /**
     * Only fbrq above carries a Jackson date pattern (yyyy-MM-dd in GMT+8); this and the remaining
     * String columns go to JSON as stored.
     */
    @TableField("syjg")
    private String syjg;

    /**
     * 审批结果
     */
    @TableField("spjg")
    private String spjg;

    /**
     * 状态
     */
    @TableField("zt")
    private String zt;

    @TableField("sjzdly")
    private String sjzdly;

    @TableField("gsbb")
    private String gsbb;

    @TableField("zgs")
    private String zgs;

    @TableField("fgs")
    private String fgs;

    @TableField("zgxm")
    private String zgxm;

    /**
     * 管理提醒
     */
    @TableField("gltx")
    private String gltx;

    /**
     * The organisation ids below are Long, so a NULL column reads back as null rather than zero.
     */
    @TableField("bm")
    private String bm;

    /**
     * 制表人编码
     */
    @TableField("prepared_user_code")
    private String preparedUserCode;


    /*------------------机构信息与便于组织权限信息--------------------*/

    /**
     * 机构ID
     */
    @TableField("org_id")
    private Long orgId;

    /**
     * 机构名称
     */
    @TableField("org_name")
    private String orgName;

    /**
     * 父机构ID
     */
    @TableField("parent_org_id")
    private Long parentOrgId;

    /**
     * 父机构名称
     */
    @TableField("parent_org_name")
    private String parentOrgName;
}
