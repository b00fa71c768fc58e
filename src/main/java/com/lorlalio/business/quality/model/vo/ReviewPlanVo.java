/*
 * Holds one inspection plan record: topic, content, the attached file's name and reference, the
 * uploader, upload time and project, the owning and parent organisation as id and name, code and
 * bill state.
 */
package com.lorlalio.business.quality.model.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Equality includes BaseVO fields, and the all-arguments constructor follows the field order here,
 * so adding or moving a field changes its signature; Jackson reads and writes uploadTime as
 * yyyy-MM-dd HH:mm:ss in GMT+8.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ReviewPlanVo extends BaseVO {
    /**
     * 文件主题
     */
    private  String fileTopic;
    /**
     * 内容
     */
    private String content;
    /**
     * 检查计划附件名称
     */
    private String reviewPlanFileName;
    /**
     * 检查计划附件
     */
    private String reviewPlanFile;
    /**
     * 上传时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date uploadTime;
    /**
     * 上传者
     */
    private String uploader;
    /**
     * 上传项目
     */
    private String uploadProject;
    /**
     * 所属组织
     */
    private Long orgId;
    /**
     * 所属组织名称
     */
    private String orgName;
    /**
     * 上级组织
     */
    private Long parentOrgId;
    /**
     * 上级组织名称
     */
    private String parentOrgName;
    /**
     * 编码
     */
    private String code;
    /**
     * 单据状态
     */
    private Integer billState;

}
