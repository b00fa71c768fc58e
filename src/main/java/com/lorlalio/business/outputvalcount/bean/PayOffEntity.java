/*
 * Settlement record that links a receipt (receiveId) to the receivable it settles (sourceId). It
 * carries the same project, remark id, service date and amount columns as PayDetailSourceEntity.
 * IPayOffService declares payOffByProjectId for settling a project's receivables.
 */
package com.lorlalio.business.outputvalcount.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 核销记录：一笔收款（receiveId）核销一笔应收（sourceId）的金额
 */
@Data
@TableName("t_outputvalcount_pay_off")
public class PayOffEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private String projectName;

    private Long payRemarkId;

    private Long sourceId;

    private Long receiveId;

    private Date serviceDate;

    private BigDecimal receiveMny;

    private BigDecimal actualMny;

    private BigDecimal unMny;
}
