/*
 * Binds every inherited LinkerChangeEntity field to the ejc_supbusiness_mat_linker_change table
 * without adding columns; Lombok equality covers the parent's fields too.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerChangeEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资联系人变更单：与分包联系人的同名单据同列，表分开。
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_mat_linker_change")
public class MatLinkerChangeEntity extends LinkerChangeEntity {

    private static final long serialVersionUID = 1L;
}
