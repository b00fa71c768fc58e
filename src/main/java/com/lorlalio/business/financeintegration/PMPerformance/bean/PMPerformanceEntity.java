package com.lorlalio.business.financeintegration.PMPerformance.bean;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A performance bond deduction bill pushed to the finance intermediate database; the finance side sets its
 * pay state (ZT), the time of that change (XGSJ) and whether it has referenced the row (YYBS = "Y").
 */
@Data
@TableName("PMLYBZJKK")
public class PMPerformanceEntity {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("PMDJID")
    private String pmBillId;

    @TableField("XMID")
    private String projectId;

    @TableField("KKJE")
    private BigDecimal actualMny;

    @TableField("ZT")
    private String state;

    @TableField("YYBS")
    private String yybs;

    @TableField("CJSJ")
    private String createTime;

    @TableField("XGSJ")
    private String updateTime;
}
