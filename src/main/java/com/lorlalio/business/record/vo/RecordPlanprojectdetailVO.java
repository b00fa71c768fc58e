/*
 * One row of a project planning record, with its amounts, dates and responsible people; rows nest
 * into a tree through the children list, and Lombok @Data writes the accessors and equality.
 */
package com.lorlalio.business.record.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * A row of a project planning record; children holds the rows whose tpid is its tid (RecordPlanprojectController.createTreeData).
 */
@Data
public class RecordPlanprojectdetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long mid;

    private String tid;

    private String tpid;

    private Integer sort;

    private String categoryAndName;

    private String initiateReason;

    private Date initiateDate;

    /**
     * Money amounts are BigDecimal so sums keep exact decimal digits; a null means the value was
     * never set.
     */
    private BigDecimal costEstimate;

    private BigDecimal reportAmount;

    private BigDecimal targetAmount;

    private BigDecimal completeAmount;

    private BigDecimal estimateProfits;

    private Date proposedCompleteTime;

    private Date completeTime;

    private String supportingDetails;

    private BigDecimal reportToThismonthProgress;

    private String firstResponsiblePerson;

    private String mainResponsiblePerson;

    private Date finalCompleteTime;

    private String attention;

    /**
     * Lombok's generated equals and hashCode include this list, so comparing two rows walks their
     * whole subtree.
     */
    private List<RecordPlanprojectdetailVO> children;
}
