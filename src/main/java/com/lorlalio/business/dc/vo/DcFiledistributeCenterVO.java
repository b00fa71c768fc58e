/*
 * File distribution centre entry holding the file's code, name, version and status, submit type,
 * flow state, reply and distributor. It also carries source, organisation, project, attribute,
 * counts and upgrade details, with issue records and child entries attached.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.List;
import java.util.Date;
import lombok.Data;

@Data
public class DcFiledistributeCenterVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Same type as the enclosing class, so an entry can head a tree of nested entries of any
     * depth.
     */
    private List<DcFiledistributeCenterVO> children;
    private List<DcFileissueRecordVO> dcFileissueRecordList;
    private String fileCode;
    private String fileName;
    private String fileVsn;
    private String fileInternalCode;
    private String fileSts;

    /**
     * Display text of fileSts, kept as a separate field.
     */
    private String fileStsCn;

    private Long projectId;
    private String submitTypeCode;
    private String flowState;
    private String flowStateName;
    private Long sourceId;
    private Date replyDate;
    private String replyOpinion;
    private String replyAttachment;
    private String distUserCode;
    private String distUserName;
    private Date distTime;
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
    private String attachmentCode;
    private String attribute;
    private Date fileDate;
    private Integer securityNumber;
    private Integer qualityNumber;
    private String upgradeId;
    private String upgradeInnerCode;
    private Date upgradeTime;
}
