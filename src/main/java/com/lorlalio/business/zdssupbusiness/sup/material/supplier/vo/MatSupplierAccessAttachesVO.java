/*
 * Carries one credit-attachment row of a material supplier access bill, tied to its bill by
 * accessId and pointing to a stored file by id, name and URL.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 物资供应商准入单的资信附件行。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MatSupplierAccessAttachesVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long accessId;

    private String type;

    private String fileType;

    private Long fileId;

    private String fileName;

    private String fileUrl;

    private Integer sourceType;
}
