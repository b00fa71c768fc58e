package com.lorlalio.business.plan.vo;

import com.alibaba.fastjson.JSONArray;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A node of a plan tree as the Gantt page sends and shows it: uid is the row's id, parentTaskUID
 * its parent's (blank for a root), _state "added" or "modified" for rows the page changed; the
 * predecessor links and assignments are the page's JSON. Subclasses declare their own children.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaseDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String uid;
    private String parentTaskUID;
    private String _state;
    private Integer tid;
    private String code;
    private String structCode;
    private String name;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date start;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date finish;
    /** Working days from start to finish. */
    private Integer duration;
    private Integer constraintType;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date constraintDate;
    private JSONArray predecessorLink;
    private JSONArray assignments;
}
