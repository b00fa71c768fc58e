/*
 * A data carrier for a rectification notice: its text, content, attachment name and attachment,
 * upload time, uploader and department, organisation and parent organisation ids and names, a code
 * and a bill state. Jackson writes uploadTime as "yyyy-MM-dd HH:mm:ss" in GMT+8, whatever the
 * server's time zone is.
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
 * Lombok builds the all-args constructor from this class's own fields in declaration order, so
 * reordering fields changes its parameter order; equals and hashCode also compare BaseVO's fields.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class ReviewRefineAdviceVo extends BaseVO {

    /**
     * 整改通知
     */
    private String refineAdvice;

    /**
     * 整改内容
     */
    private String content;

    /**
     * 整改通知附件名称
     */
    private String refineAdviceAttachmentName;

    /**
     * 整改通知附件
     */
    private String refineAdviceAttachment;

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
     * 上传单位（部门）
     */
    private String uploadDept;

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
