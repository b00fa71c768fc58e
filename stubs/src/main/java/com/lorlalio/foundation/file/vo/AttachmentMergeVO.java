package com.lorlalio.foundation.file.vo;

import java.util.Map;

import lombok.Data;

/**
 * Stand-in for a request of the platform's file service to merge files into one PDF for a bill
 * (sourceId, billType, sourceType): the main file, the files to append in order (mergeSequence),
 * the watermark text (mark), and whether the result replaces the bill's earlier one.
 */
@Data
public class AttachmentMergeVO {

    private String sourceId;
    private String billType;
    private String sourceType;
    private String mainFileId;
    private String mark;
    private Map<String, String> mergeSequence;
    private String replace;
}
