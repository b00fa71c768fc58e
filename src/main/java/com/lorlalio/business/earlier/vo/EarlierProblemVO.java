/*
 * Transfer object that pairs each referenced id (organization, project, work list) with a display
 * name. It also carries a bill code and state, a description, progress text, and the last-tracked
 * and actual-finish dates.
 */
package com.lorlalio.business.earlier.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;

@Data
public class EarlierProblemVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Long workListId;

    private String workListName;

    private String description;

    private String progress;

    private Date lastTrackDate;

    private Date actualFinishDate;
}
