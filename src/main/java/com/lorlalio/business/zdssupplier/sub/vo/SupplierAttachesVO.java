/*
 * Holds one basic-document row of a supplier file as a plain bean. Its @Data equality looks only
 * at these five fields and ignores BaseVO's.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 分包商档案的基本资料行；sourceDetailId 为准入单上对应行的 id。
 */
@Data
public class SupplierAttachesVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private Long sourceDetailId;

    private String fileType;

    private Long fileId;

    private String fileName;
}
