/*
 * Holds one attachment of a state adjustment as a plain bean. SupplierStateVO holds these in its
 * fileList.
 */
package com.lorlalio.business.zdssupplier.sub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 分包商公司状态调整单的附件
 */
@Data
public class SupplierStateFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long mainId;

    private Long fileId;

    private String fileName;

    private String fileType;
}
