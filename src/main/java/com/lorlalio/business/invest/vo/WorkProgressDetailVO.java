/*
 * Carries one work progress detail row with the same fields as WorkProgressDetailEntity, where pid
 * refers to the project's work progress record.
 */
package com.lorlalio.business.invest.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;

@Data
public class WorkProgressDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String billCode;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private String workListName;

    private String stage;

    private String progress;

    private Date actualFinishDate;
}
