/*
 * Holds six text fields describing a review report to add: topic, report name, attachment, upload
 * time, uploader and project.
 */
package com.lorlalio.business.quatity.model.vo;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class ReviewReportAddVo {

    /**
     * 专题类型
     */
    private String fileTopic;

    /**
     * 审阅报告名称
     */
    private String fileName;

    /**
     * 文件名称及id
     */

    private String fileAttachment;


    /**
     * 上传时间
     */
    private String uploadTime;

    /**
     * 上传人
     */
    private String uploader;


    /**
     * 上传项目
     */
    private String uploadProject;

    /**
     * All six parameters are Strings, so callers must keep this exact order.
     */
    public ReviewReportAddVo(String fileTopic, String fileName, String fileAttachment, String uploadTime, String uploader, String uploadProject) {
        this.fileTopic = fileTopic;
        this.fileName = fileName;
        this.fileAttachment = fileAttachment;
        this.uploadTime = uploadTime;
        this.uploader = uploader;
        this.uploadProject = uploadProject;
    }

    /**
     * Needed because declaring the six-argument constructor removes Java's implicit no-argument
     * one.
     */
    public ReviewReportAddVo() {
    }
}
