/*
 * Maps a row of ejc_projectmanage_return_visit_handle_detail: one handling of a return-visit
 * record, with its handled flag and last handling date. @Data without callSuper leaves
 * BaseEntity's fields out of equals.
 */
package com.lorlalio.business.projectmanage.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 回访处理明细，recordId 为所处理的回访记录
 */
@Data
@TableName("ejc_projectmanage_return_visit_handle_detail")
public class ReturnVisitHandleDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long parentOrgId;

    private String parentOrgName;

    private Long projectId;

    private String projectName;

    private String createUserName;

    private String updateUserName;

    private Long recordId;

    /**
     * handleFlag and lastHandleDate also exist on ReturnVisitRecordEntity, so a record and its
     * detail rows each store these values.
     */
    private Integer handleFlag;

    private Date lastHandleDate;
}
