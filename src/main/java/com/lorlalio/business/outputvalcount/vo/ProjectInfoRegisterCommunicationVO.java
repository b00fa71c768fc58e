/*
 * Lombok generates the accessors for this row; ProjectInfoRegisterVO holds these rows in a list
 * beside a per-day communicationCount.
 */
package com.lorlalio.business.outputvalcount.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 项目每日信息填报的文书往来，zhuId 为其填报单
 */
@Data
public class ProjectInfoRegisterCommunicationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long zhuId;

    private String matter;

    private String complaintProgress;

    private String projectName;
}
