package com.lorlalio.foundation.file.vo;

import java.util.List;

import lombok.Data;

/**
 * Stand-in for the platform's request to store files found at addresses as files of a bill: each
 * address of filePathList under the id of the same place in newFileIds.
 */
@Data
public class UploadFileForNetParam {

    private Long tenantId;

    private String billType;

    private Long sourceId;

    private String sourceType;

    private List<String> filePathList;

    private List<Long> newFileIds;
}
