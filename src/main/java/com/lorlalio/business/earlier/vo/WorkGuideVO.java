/*
 * Transfer form of WorkGuideEntity with the same fields, plus an id list. Here fileName and
 * fileUrl are ordinary properties rather than fields excluded from the table mapping.
 */
package com.lorlalio.business.earlier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import lombok.Data;

@Data
public class WorkGuideVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private Long orgId;

    private String name;

    private String code;

    private String memo;

    private Long parentId;

    private String innerCode;

    private Integer enabled;

    private Integer billType;

    private String remarks;

    private String region;

    private String generalHandlingDepartment;

    private String generalPreconditions;

    private String plannedProcessingCycle;

    private String proceduralDocuments;

    private String transferToArchive;

    private String responsibleEntity;

    private String frequentlyAskedQuestions;

    private String guideFile;

    private String fileName;

    private String fileUrl;

    /**
     * The only field with no counterpart in WorkGuideEntity. It lets one request carry several
     * guide ids.
     */
    private List<Long> ids;
}
