package com.lorlalio.business.procurement.perform.vo;

import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ExpertExtractionRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Date effectiveDate;





    private Long sourcePlanId;

    private List<ExpertExtractionMemberVO> memberList = new ArrayList<>();

    private List<ExpertExtractionSuperviseVO> superviseList = new ArrayList<>();

    private String curChangingPlanCode;

    private String changeReason;

    private String billCode;




}
