/*
 * Carries one settlement bill between callers and the settle pool: header fields, running totals
 * and two child lists. Jackson writes its three dates as date-time text in GMT+8, and the
 * ConvertField marks decide which fields reach the pool row and under which target name.
 */
package com.lorlalio.business.proequipmentcorprent.settle.vo;

import com.lorlalio.business.contractpub.util.ConvertField;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An installation contract settlement. The fields marked {@link ConvertField} are copied into the
 * settle pool's row (BeanConvertorUtil copies only fields declared here, so the id is declared again
 * to reach the pool as sourceId); the final-settlement flag from settleType.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SettleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * The pool row receives this bill's id under the name sourceId; marked fields with no
     * targetField, such as billCode below, keep their own name.
     */
    @ConvertField(targetField = "sourceId")
    private Long id;

    @ConvertField
    private String billCode;

    @ConvertField
    private Integer billState;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date effectiveDate;

    @ConvertField
    private Long contractId;

    private String contractCode;

    private String contractName;

    @ConvertField
    private Long orgId;

    @ConvertField
    private Long projectId;

    @ConvertField(targetField = "ultimateFlag")
    private Integer settleType;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ConvertField
    private Date settleDate;

    /**
     * mny and taxMny fill the pool's current amounts curMny and curTaxMny; the last and total
     * amounts below carry no mark and stay on this object.
     */
    @ConvertField(targetField = "curMny")
    private BigDecimal mny;

    @ConvertField(targetField = "curTaxMny")
    private BigDecimal taxMny;

    private BigDecimal lastMny;

    private BigDecimal lastTaxMny;

    private BigDecimal totalMny;

    private BigDecimal totalTaxMny;

    private BigDecimal totalSettleScale;

    private Integer settleTimes;

    private Integer filingStatus;

    private String relationFlag;

    private String proportionFlag;

    private Integer pushPoolFlag;

    private BigDecimal settleScale;

    private String settleTypeStr;

    private String totalSettleScaleStr;

    /**
     * Neither child list is marked, so only header fields reach the pool row.
     */
    private List<SettleDetailVO> detailList;

    private List<SettleOtherVO> otherList;
}
