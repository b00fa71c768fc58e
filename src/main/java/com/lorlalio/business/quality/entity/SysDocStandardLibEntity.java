/*
 * Maps each row of the ejc_quality_system_documents_standard_library table to one object through
 * MyBatis-Plus, with every field bound by @TableField to a named column. Lombok generates the
 * accessors, both constructors, equals, hashCode and toString. The three date fields are
 * java.sql.Date values that Jackson writes and reads as yyyy-MM-dd in GMT+8, so a date shows as
 * that zone's calendar day. Inherited BaseEntity fields travel with every row.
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

import java.sql.Date;

@EqualsAndHashCode(callSuper = true)
@TableName("ejc_quality_system_documents_standard_library")
@Data
@AllArgsConstructor@NoArgsConstructor
public class SysDocStandardLibEntity extends BaseEntity {

    /**
     * 创建人姓名
     */
    @TableField(value = "create_user_name")
    private String createUserName;
    /**
     * 修改人姓名
     */
    @TableField(value = "update_user_name")
    private String updateUserName;
    /**
     * 类型标准-standard
     法规-regulations
     制度-system
     */
    @TableField(value = "type")
    private String type;
    /**
     * 数据来源（lt-拉通 manual-手动（默认））
     */
    @TableField(value = "origin")
    private String origin;

    /**
     * 文件编号
     */
    @TableField(value = "wjbh")
    private String wjbh;

    /**
     * 文件名称
     */
    @TableField(value = "wjmc")
    private String wjmc;

    /**
     * 文件内容
     */
    @TableField(value = "wjnr")
    private String wjnr;

    /**
     * 适用项目类别
     */
    @TableField(value = "syxmlb")
    private String syxmlb;
    /**
     * 适用范围
     */
    @TableField(value = "syfw")
    private String syfw;
    /**
     * 状态
     */
    @TableField(value = "zt")
    private String zt;

    /**
     * 备注
     */
    @TableField(value = "bz")
    private String bz;
    /**
     * 发布日期
     */
    @TableField(value = "fbrq")
    @JsonFormat(
            pattern = "yyyy-MM-dd",//格式化日期
            timezone = "GMT+8"
    )
    private Date fbrq;
    /**
     * 实施日期
     */
    @TableField(value = "ssrq")
    @JsonFormat(
            pattern = "yyyy-MM-dd",//格式化日期
            timezone = "GMT+8"
    )
    private Date ssrq;
    /**
     * 关联条目
     */
    @TableField(value = "gltx")
    private String gltx;
    /**
     * 部门
     */
    @TableField(value = "bm")
    private String bm;
    /**
     * 编制单位
     */
    @TableField(value = "bzdw")
    private String bzdw;
    /**
     * 编制部门
     */
    @TableField(value = "bzbm")
    private String bzbm;
    /**
     * 废弃时间
     */
    @TableField(value = "fssj")
    @JsonFormat(
            pattern = "yyyy-MM-dd",//格式化日期
            timezone = "GMT+8"
    )
    private Date fssj;
    /**
     * 填报信息
     */
    @TableField(value = "tdxx")
    private String tdxx;
    /**
     * 归口单位
     */
    @TableField(value = "gkdw")
    private String gkdw;
    /**
     * 版本
     */
    @TableField(value = "bb")
    private String bb;
    /**
     * 起草人
     */
    @TableField(value = "qcr")
    private String qcr;
    /**
     * Maps column yybz as a plain string; nothing in this class limits its format or length, and
     * Lombok gives it the same generated accessors as the other fields.
     */
    @TableField(value = "yybz")
    private String yybz;
    /**
     * 编制人
     */
    @TableField(value = "prepared_user_code")
    private String preparedUserCode;
    /**
     * 组织ID
     */
    @TableField(value = "org_id")
    private Long orgId;
    /**
     * 组织名称
     */
    @TableField(value = "org_name")
    private String orgName;
    /**
     * 父级组织ID
     */
    @TableField(value = "parent_org_id")
    private Long parentOrgId;
    /**
     * 父级组织名称
     */
    @TableField(value = "parent_org_name")
    private String parentOrgName;

}
