/*
 * Maps one settlement row of ejc_proother_settle with MyBatis-Plus. Its amounts, dates and states
 * are columns. The detail and other lists are not columns; their SubEntity annotations tie them to
 * child services. The relieve service sums mny and taxMny across a contract's settlements.
 */
package com.lorlalio.business.steelstructure.proother.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.proother.settle.bean.SettleDetailEntity;
import com.lorlalio.business.proother.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A settlement of a steel other contract (137's table); its rows are read through the steel
 * services of its sub-entities.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proother_settle")
public class ProotherSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    /**
     * Dates are written to and read from JSON in the yyyy-MM-dd HH:mm:ss pattern at GMT+8,
     * whatever the server's time zone. The same holds for effectiveDate and settleDate.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date effectiveDate;

    private Long contractId;

    private String contractCode;

    private String contractName;

    private Long orgId;

    private Long projectId;

    private Integer settleType;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date settleDate;

    /**
     * The relieve target cost sums this field, together with taxMny, when this settlement is
     * committed or passed.
     */
    private BigDecimal mny;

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

    /**
     * Not a table column. SubEntity names the child service bean and settleId as the children's
     * field for this parent, and otherList below works the same way.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "prootherSettleDetailService", pidName = "settleId")
    private List<SettleDetailEntity> detailList;

    @TableField(exist = false)
    @SubEntity(serviceName = "prootherSettleOtherService", pidName = "settleId")
    private List<SettleOtherEntity> otherList;
}
