/*
 * Maps a row of tcx_work_record. successFlag and errMsg hold the outcome of matching the record's
 * project, WBS and post. billState is an integer and successFlag a string, so the two are compared
 * differently.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 工时记录：workHour 以 1/10 工时计；successFlag 0 成功、1 有未匹配的项目/工位/岗位（见 errMsg）。
 */
@Data
@TableName("tcx_work_record")
public class WorkRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Date billDate;

    private String sourceId;

    private String employeeName;

    private String level;

    private Long postId;

    private String postName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Long orgId;

    private Long wbsId;

    private String wbsCode;

    private String wbsName;

    private String workTask;

    private BigDecimal workHour;

    private String successFlag;

    private String errMsg;
}
