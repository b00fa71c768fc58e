package com.lorlalio.business.ac.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The values of Change that its callers send and read.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ChangeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractFileId;

    private Long contractFileHighlightId;

    private String contractFilePath;

    private String contractFileHighlightPath;
}
