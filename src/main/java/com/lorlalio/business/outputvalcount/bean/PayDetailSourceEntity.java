/*
 * Receivable row of a project. receiveMny, actualMny and unMny are stored as separate columns, and
 * PayOffEntity repeats these amounts for each settlement, pointing back here through sourceId.
 */
package com.lorlalio.business.outputvalcount.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 应收中间表：项目的一笔应收（receiveMny），已收 actualMny，未收 unMny，按 serviceDate 先后核销
 */
@Data
@TableName("t_outputvalcount_pay_detail_source")
public class PayDetailSourceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private String projectName;

    private Long payRemarkId;

    private Date serviceDate;

    private BigDecimal receiveMny;

    private BigDecimal actualMny;

    private BigDecimal unMny;
}
