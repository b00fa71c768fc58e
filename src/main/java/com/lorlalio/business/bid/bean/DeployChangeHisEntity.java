/*
 * Maps ejc_bid_deploy_change_his, a snapshot row that carries the deploy header columns plus two
 * links: sourceDeployId to the deploy and changeDeployId to the change bill.
 * DeployChangeServiceImpl.queryDetailRecord lists these rows for one deploy in ascending
 * changeVersion. DeployChangeHisServiceImpl reads a single row by id into a VO. Its child content
 * rows are tied through @SubEntity to the deployContentChangeHisService bean, with deployId as the
 * parent key.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标部署变更历史：变更审批通过前源部署的快照，changeDeployId 为其变更单
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bid_deploy_change_his")
public class DeployChangeHisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("code")
    private String code;

    @TableField("bill_state")
    private Integer billState;

    @TableField("project_id")
    private Long projectId;

    @TableField("project_code")
    private String projectCode;

    /** 变更状态：DeployVO.PLAN_CHANGE_STATE_* */
    @TableField("change_state")
    private Integer changeState;

    @TableField("cur_changing_deploy_id")
    private Long curChangingDeployId;

    /**
     * queryDetailRecord sorts a deploy's snapshots on this value, so it sets the order in which
     * the history is shown.
     */
    @TableField("change_version")
    private Integer changeVersion;

    @TableField("source_deploy_id")
    private Long sourceDeployId;

    /**
     * Together with sourceDeployId this lets one snapshot be traced to both the deploy it copies
     * and the change bill it belongs to.
     */
    @TableField("change_deploy_id")
    private Long changeDeployId;

    @TableField("change_user_name")
    private String changeUserName;

    @TableField("change_reason")
    private String changeReason;

    @TableField("commit_date")
    private Date commitDate;

    @TableField("commit_user_code")
    private String commitUserCode;

    @TableField("commit_user_name")
    private String commitUserName;

    @TableField("effective_date")
    private Date effectiveDate;

    @TableField("modify_user_name")
    private String modifyUserName;

    /**
     * Not a table column (exist = false). It is initialised empty rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "deployContentChangeHisService", pidName = "deployId")
    private List<DeployContentChangeHisEntity> detailList = new ArrayList<>();
}
