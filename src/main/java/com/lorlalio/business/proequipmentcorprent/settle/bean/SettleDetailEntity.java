/*
 * Maps one row of the settle detail table: a line tied to its settle row by settleId, the field
 * SettleEntity names as pidName, with subject and wbs ids, codes and names, a settle date, and
 * settleNum, settleMny and settleTaxMny.
 */
package com.lorlalio.business.proequipmentcorprent.settle.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_settle_detail")
public class SettleDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long settleId;

    private Long detailSubjectId;

    private String detailSubjectCode;

    private String detailSubjectName;

    private Long detailWbsId;

    private String detailWbsCode;

    private String detailWbsName;

    /**
     * Jackson writes and reads this date as yyyy-MM-dd HH:mm:ss in GMT+8, whatever the server's
     * zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date settleDate;

    private BigDecimal settleNum;

    private BigDecimal settleMny;

    private BigDecimal settleTaxMny;

    /**
     * Both detailSubjectId and subjectId are stored, as are detailWbsId and wbsId; nothing here
     * keeps each pair equal.
     */
    private Long subjectId;

    private Long wbsId;
}
