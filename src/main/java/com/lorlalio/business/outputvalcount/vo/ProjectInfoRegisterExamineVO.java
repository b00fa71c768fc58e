/*
 * Lombok generates the accessors; projectName1 and projectName are kept as two separate fields,
 * and ProjectInfoRegisterVO lists these rows beside its examineCount.
 */
package com.lorlalio.business.outputvalcount.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 项目每日信息填报的审批事项，zhuId 为其填报单；treatmentProgress 为 进行中 时未办结
 */
@Data
public class ProjectInfoRegisterExamineVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long zhuId;

    private String matter;

    private String treatmentProgress;

    private String projectName1;

    private String projectName;
}
