/*
 * Holds one entry of SubRelateVO's fileList: the ids it hangs on and the file's id, name and URL,
 * as a Lombok @Data bean.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of SubRelateFileEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubRelateFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long mainId;
    private Long sourceId;
    private Long sourceMainId;
    private Long fileId;
    private String fileName;
    private String fileUrl;
}
