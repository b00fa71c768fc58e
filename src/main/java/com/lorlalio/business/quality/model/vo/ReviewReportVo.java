/*
 * A data carrier for an uploaded report file: topic, file name, content and attachment, plus
 * upload time, uploader, uploading project, organisation and parent organisation ids and names, a
 * code and a bill state. Jackson formats uploadTime as "yyyy-MM-dd HH:mm:ss" in GMT+8.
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
 * The all-args constructor follows this class's field order and omits BaseVO's fields; equality
 * and hashing include BaseVO's state through callSuper.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class ReviewReportVo extends BaseVO {

    /**
     * 文件主题
     */
    private String fileTopic;

    /**
     * 文件名称
     */
    private String fileName;

    /**
     * 内容
     */
    private String content;

    /**
     * 文件
     */
    private String fileAttachment;

    /**
     * 上传时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date uploadTime;

    /**
     * 上传人
     */
    private String uploader;

    /**
     * 上传单位（项目）
     */
    private String uploadProject;

    /**
     * 组织id
     */
    private Long orgId;

    /**
     * 组织名称
     */
    private String orgName;

    /**
     * 父级组织id
     */
    private Long parentOrgId;

    /**
     * 父级组织名称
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
