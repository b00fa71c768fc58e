package com.lorlalio.business.quatity.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评审报告-修改: the add form's fields with the id (BaseVO) of the report changed.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class ReviewReportEditVo extends BaseVO {

    private String fileTopic;

    private String fileName;

    private String fileAttachment;

    private String uploadTime;

    private String uploader;

    private String uploadProject;
}
