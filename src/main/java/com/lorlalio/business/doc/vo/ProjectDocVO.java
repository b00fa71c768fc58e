/*
 * Transfer object carrying every ProjectDocEntity field, plus fields the entity lacks: the folder
 * name, the three field-name hints and a custom field map. archiveFiles copies it to the entity by
 * name, which keeps the shared fields and drops the extras.
 */
package com.lorlalio.business.doc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目文档：归档到文档文件夹的附件；归档时由 orgIdField、projectIdField、billCodeField 指明业务单据中组织、项目、单据编码的字段
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProjectDocVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long docCategoryId;

    /**
     * Not a ProjectDocEntity column, so it is lost when archiveFiles copies the VO to an entity.
     */
    private String docCategoryName;

    /**
     * archiveFiles ignores this value and writes "1".
     */
    private String docSource;

    private Long fileId;

    private String fileName;

    private String filePath;

    private Long fileSize;

    private String fileType;

    private String onlinePath;

    private Long sourceId;

    private String billType;

    private String billSymbol;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Long superviseUserId;

    private String superviseUserName;

    /**
     * archiveFiles overwrites this with the current time.
     */
    private Date superviseTime;

    private String orgIdField;

    private String projectIdField;

    private String billCodeField;

    /**
     * Free-form extra values keyed by name; no entity column receives them.
     */
    private Map<String, Object> customField;
}
