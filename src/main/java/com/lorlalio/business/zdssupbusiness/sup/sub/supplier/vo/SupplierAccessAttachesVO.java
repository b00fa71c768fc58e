/*
 * Holds one attachment row of an access bill, linked to the bill by accessId, with the file's
 * type, id, name and url and a sourceType code.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包供应商准入单的资信附件行。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierAccessAttachesVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long accessId;

    private String fileType;

    private Long fileId;

    private String fileName;

    private String fileUrl;

    private Integer sourceType;
}
