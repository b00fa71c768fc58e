/*
 * Binds every inherited LinkerAccessEntity field to the ejc_supbusiness_mat_linker_access table;
 * the class adds no columns, and Lombok's equals and hashCode include the parent's fields.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerAccessEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资联系人准入单（供方经邀请链接填报）：与分包联系人的同名单据同列，表分开。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_linker_access")
public class MatLinkerAccessEntity extends LinkerAccessEntity {

    private static final long serialVersionUID = 1L;
}
