/*
 * Carries a contract lawsuit settlement record: project and contract ids, settle date and amounts,
 * the WBS node and cost course by id, code and name, and the relation, proportion and push-pool
 * flags. Lombok @Data supplies the accessors.
 */
package com.lorlalio.business.profinance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class ContractLawsuitVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long projectId;

    private Long contractId;

    private Long contractCategoryId;

    private Date settleDate;

    private BigDecimal settleMny;

    private BigDecimal lawsuitWorkMny;

    private BigDecimal otherLawsuitMny;

    private Long projectWbsId;

    private String projectWbsCode;

    private String projectWbsName;

    private Long costOfCourseId;

    private String costOfCourseCode;

    private String costOfCourseName;

    private String relationFlag;

    private String proportionFlag;

    private Integer pushPoolFlag;
}
