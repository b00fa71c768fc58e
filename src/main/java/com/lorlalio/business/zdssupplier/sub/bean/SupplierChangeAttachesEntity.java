/*
 * Maps one attachment row of a subcontractor change bill. changeId ties it to
 * SupplierChangeEntity.attachesList; the source fields hold the same kinds of values as on the
 * archive's attachment row.
 */
package com.lorlalio.business.zdssupplier.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 分包商变更单的基本资料附件行：改自档案的行以 sourceDetailId 指向档案行。
 */
@Data
@TableName("ejc_supplier_sub_change_attaches")
public class SupplierChangeAttachesEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the owning SupplierChangeEntity, the key attachesList links by.
     */
    @TableField("change_id")
    private Long changeId;

    @TableField("file_type")
    private String fileType;

    @TableField("file_id")
    private Long fileId;

    @TableField("file_name")
    private String fileName;

    @TableField("source_id")
    private Long sourceId;

    /**
     * On a row taken from the archive, the id of that archive row, so approval can tell which
     * archive row it replaces.
     */
    @TableField("source_detail_id")
    private Long sourceDetailId;

    @TableField("third_source_id")
    private String thirdSourceId;
}
