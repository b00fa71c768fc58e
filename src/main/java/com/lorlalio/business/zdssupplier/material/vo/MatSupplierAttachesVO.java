/*
 * One qualification attachment row of a material supplier archive: the supplier, the file by type
 * and id, and the source bill and row it came from.
 */
package com.lorlalio.business.zdssupplier.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商档案的资质附件行。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierAttachesVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private String fileType;

    private Long fileId;

    private Long sourceId;

    private Long sourceDetailId;
}
