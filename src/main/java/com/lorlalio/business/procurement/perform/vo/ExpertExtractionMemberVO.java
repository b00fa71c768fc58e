/*
 * Holds one member row of an expert extraction: identity and code fields, contact details and work
 * organisation, the project and dates of the extraction, and the pid, targetId and targetMainId
 * keys.
 */
package com.lorlalio.business.procurement.perform.vo;

import java.util.Date;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ExpertExtractionMemberVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Date startDate;

    private String purchaseProjectCode;

    private Long purchaseProjectId;

    private String purchaseProjectName;

    private Date effectiveDate;

    private String bodyMemo;

    /**
     * The Integer flags below may be null, so compare them with equals or check for null before
     * unboxing.
     */
    private Integer industryType;

    private Integer enterFlag;

    private String telephone;

    private String workOrg;

    private Integer inStore;

    private String memberType;

    private String memberName;

    private String memberCode;

    private Long memberId;

    private String idCard;

    private String originForm;

    private Long targetId;

    private Long targetMainId;

    private String expertNum;

    private String idNum;

    private Integer designateExpert;


}
