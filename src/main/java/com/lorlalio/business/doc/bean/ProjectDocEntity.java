/*
 * MyBatis-Plus entity for table ejc_doc_project_doc, one archived file per row. It records the
 * file's storage details, the source bill, and the organization and project it belongs to.
 * ProjectDocServiceImpl.archiveFiles writes these rows and queryPageList pages through them.
 */
package com.lorlalio.business.doc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目文档：归档到文档文件夹的附件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_doc_project_doc")
public class ProjectDocEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("doc_category_id")
    private Long docCategoryId;

    /**
     * archiveFiles always sets this to "1", overwriting whatever the caller sent.
     */
    @TableField("doc_source")
    private String docSource;

    /**
     * archiveFiles uses this as the lookup key to decide whether a file already has a row, so
     * re-archiving the same file updates that row instead of adding another.
     */
    @TableField("file_id")
    private Long fileId;

    @TableField("file_name")
    private String fileName;

    @TableField("file_path")
    private String filePath;

    @TableField("file_size")
    private Long fileSize;

    @TableField("file_type")
    private String fileType;

    @TableField("online_path")
    private String onlinePath;

    /**
     * Id of the bill the file came from; billType and billSymbol describe that bill alongside it.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("bill_type")
    private String billType;

    @TableField("bill_symbol")
    private String billSymbol;

    @TableField("org_id")
    private Long orgId;

    @TableField("org_name")
    private String orgName;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_name")
    private String projectName;

    @TableField("supervise_user_id")
    private Long superviseUserId;

    @TableField("supervise_user_name")
    private String superviseUserName;

    /**
     * archiveFiles stamps the current time here on every save, including updates.
     */
    @TableField("supervise_time")
    private Date superviseTime;
}
