package com.lorlalio.business.dc.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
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
}
