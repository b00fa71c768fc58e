/*
 * Transfer object for a schedule plan. Lombok @Data generates its accessors, and equality also
 * takes BaseVO's fields into account.
 */
package com.lorlalio.business.scene.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A project's schedule plan with its detail rows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ScenePlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private Long projectId;
    private String projectName;
    /**
     * In JSON both plan dates are written and read as yyyy-MM-dd in GMT+8, so the day shown does
     * not depend on the server's time zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planStarDate;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planEndDate;
    /**
     * The plan's detail rows, carried inside the plan in the same object.
     */
    private List<ScenePlanDetailVO> detailList;
}
