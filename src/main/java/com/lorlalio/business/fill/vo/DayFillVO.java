package com.lorlalio.business.fill.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 日进度反馈 as its page sends and shows it: tasks is the tree saved, removedTasks the rows taken
 * out, progressDetailList the tree read back; importFlag saves the whole tree anew.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DayFillVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long projectId;
    private String projectName;
    private Long orgId;
    private Long parentOrgId;
    private Long fillUserId;
    private String fillUserName;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date fillDate;
    private Integer fillVersion;
    private Integer finishFlag;
    private String calendars;
    private String calendarUid;
    private Boolean importFlag;
    private Long updateUserId;
    private String updateUserName;
    private Date updateDate;
    private List<DayFillDetailVO> tasks;
    private List<DayFillDetailVO> removedTasks;
    private List<DayFillDetailVO> progressDetailList;
}
