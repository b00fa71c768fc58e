/*
 * Holds one detail line of a settle bill: settleId, a subject and a WBS each given as id, code and
 * name, a date, and three BigDecimal amounts. @EqualsAndHashCode(callSuper = true) makes equality
 * include BaseVO's fields as well.
 */
package com.lorlalio.business.proequipmentcorprent.settle.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SettleDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long settleId;

    private Long detailSubjectId;

    private String detailSubjectCode;

    private String detailSubjectName;

    private Long detailWbsId;

    private String detailWbsCode;

    private String detailWbsName;

    /**
     * Jackson writes and reads this as yyyy-MM-dd HH:mm:ss in GMT+8, so an instant at 00:30 UTC
     * appears as 08:30 that day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date settleDate;

    private BigDecimal settleNum;

    private BigDecimal settleMny;

    private BigDecimal settleTaxMny;
}
