package com.lorlalio.foundation.file.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Stand-in for a file of the platform's file service: its name, size and paths, and the bill
 * (sourceId, billType) and slot (sourceType) it belongs to.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AttachmentVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String fileName;
    private Long fileSize;
    private String filePath;
    private String truePath;
    private String onlinePath;
    private String imgServerPath;
    private Long sourceId;
    private String billType;
    private String sourceType;
    private String uploadUserName;
    private Long orgId;
    private java.util.Map<String, Object> customField;
    /** The page of the file to read (OCR of an invoice), set by the front end. */
    private String mark;
    /** The file's content in base64, when handed over with it. */
    private String streamStr;
}
