/*
 * Binds the inherited LinkerInviteEntity fields to the ejc_supbusiness_mat_linker_invite table and
 * adds the bill_code column, held in billCode; Lombok equality compares it along with the parent's
 * fields.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerInviteEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资联系人进场邀请（供方平台同步来的邀请链接）：与分包联系人的同名单据同列，表分开。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_linker_invite")
public class MatLinkerInviteEntity extends LinkerInviteEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;
}
