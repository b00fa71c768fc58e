package com.lorlalio.business.suppliercn15.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A file row of a supplier admission bill (pid): what is required (as the file configuration gives it) and the file uploaded.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_suppliercn15_can_in_file")
public class CanInFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
    private Long mid;
    private String fileType;
    private String majorType;
    private String fileName;
    private String fileRequire;
    private String fileModel;
    private String mustUpload;
    private Integer sequence;
    private String upldfile;
}
