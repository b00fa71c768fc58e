/*
 * Carries one file of a bill for preview: the bill it belongs to, the file's id, name, size and
 * paths, and a deletion flag. Lombok generates its accessors.
 */
package com.lorlalio.business.signaturemanage.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Getter;
import lombok.Setter;

/**
 * 已签章合同预览
 */
@Getter
@Setter
public class SignMgrPreviewVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer delFlag;
    private Long billId;
    private String billType;
    private String sourceType;
    private Long fileId;
    private String fileName;
    private String filePath;
    private Long fileSize;
    private String onlinePath;
    private String truePath;
}
