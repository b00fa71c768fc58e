package com.lorlalio.foundation.file.vo;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the file service's upload request: files given as base64 text (optionally with a
 * "data:...;base64," prefix) for a bill (sourceId, billType) and its slot (sourceType).
 * clearBeforeSave: the slot's earlier files are removed first. handleImg (image processing on the
 * file server) is not rebuilt.
 */
@Data
public class AttachmentRequestVO {

    private String billType;
    private String sourceId;
    private String sourceType;
    private Boolean handleImg;
    private Boolean clearBeforeSave;
    private List<String> fileList;
}
