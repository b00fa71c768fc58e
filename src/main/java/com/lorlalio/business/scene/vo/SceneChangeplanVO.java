package com.lorlalio.business.scene.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A change of a project's schedule plan (changeId) with its detail rows to add, edit or delete.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SceneChangeplanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private Long projectId;
    private String projectName;
    private Long changeId;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planStarDate;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planEndDate;
    private List<SceneChangeplanDetailVO> detailList;
}
