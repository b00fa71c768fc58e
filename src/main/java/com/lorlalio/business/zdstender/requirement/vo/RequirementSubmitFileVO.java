/*
 * Describes one attached file: its stored fileId, path, name, type, uploader and size, linked to
 * its owner by pid. The size is kept as text, not as a number.
 */
package com.lorlalio.business.zdstender.requirement.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RequirementSubmitFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private Long pid;
    private String filePath;
    private String fileName;
    private Long fileId;
    private String uploadPerson;
    private String fileType;
    private String size;
}
