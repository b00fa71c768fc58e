package com.lorlalio.business.procurement.perform.bean;

import java.util.ArrayList;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.List;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_expert_extraction_record")
public class ExpertExtractionRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date effectiveDate;



    private Long sourcePlanId;

    @TableField(exist = false)
    @SubEntity(serviceName = "expertExtractionMemberRecordService")
    private List<ExpertExtractionMemberRecordEntity> memberList = new ArrayList<>();

    @TableField(exist = false)
    @SubEntity(serviceName = "expertExtractionSuperviseRecordService")
    private List<ExpertExtractionSuperviseRecordEntity> superviseList = new ArrayList<>();

    private String curChangingPlanCode;

    private String changeReason;

    private String billCode;




}
