/*
 * Material plan header for a project and organisation; materialVerification is a Boolean flag and
 * the lines sit in planDetail.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class PlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private String planName;
    private Boolean materialVerification;
    private String constructionId;
    private Long projectId;
    private String projectSourceId;
    private String projectName;
    private String materialName;
    private Long orgId;
    private String orgName;
    /**
     * Initialised empty so a plan without lines never returns null here.
     */
    private List<PlanDetailVO> planDetail = new ArrayList<>();
}
