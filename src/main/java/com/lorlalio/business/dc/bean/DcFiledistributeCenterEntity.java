/*
 * MyBatis-Plus entity for dc_filedistribute_center, a file distribution record. It holds the
 * file's internal code, code, name, version and attributes, its sourceTable and sourceId, the
 * reply and distribution details, workflow and bill state, upgrade details, and organization and
 * project copies. Its issue records hang off it in a non-column list.
 */
package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.List;
import lombok.Data;

@Data
@TableName("dc_filedistribute_center")
public class DcFiledistributeCenterEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String submitTypeCode;
    private String flowState;
    private String flowStateName;
    private Long sourceId;
    private Date replyDate;
    private String replyOpinion;
    private String replyAttachment;
    private String fileInternalCode;
    private String fileCode;
    private String fileName;
    private String distUserCode;
    private String distUserName;
    private Date distTime;
    private String fileSts;
    private String sourceTable;
    private String parentOrgCode;
    private String billState;

    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private String projectCode;
    private String projectName;
    private String fileVsn;
    private String attachmentCode;
    private String attribute;
    private Date fileDate;
    private Integer securityNumber;
    private Integer qualityNumber;
    private String upgradeId;
    private String upgradeInnerCode;
    private Date upgradeTime;

    /**
     * exist = false keeps the list out of SQL. The SubEntity annotation names the
     * dcFileissueRecordService bean and centerId as the child field pointing back here, whereas
     * the other dc headers use pid.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "dcFileissueRecordService", pidName = "centerId")
    private List<DcFileissueRecordEntity> dcFileissueRecordList;
}
