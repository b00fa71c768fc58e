package com.lorlalio.business.financeintegration.PMSalary.bean;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A person's line of a salary bill in the finance intermediate database; the finance side sets its pay
 * state (ZFZT), the time of that change (XGSJ, "yyyy/MM/dd HH:mm:ss") and YYBS.
 */
@Data
@TableName("PMGZMX")
public class PMGzDetailEntity {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private String id;

    @TableField("NAME")
    private String name;

    @TableField("SFZH")
    private String idCard;

    @TableField("KHH")
    private String bankName;

    @TableField("YHZH")
    private String bankCount;

    @TableField("KHHDZ")
    private String bankAddress;

    @TableField("PMDJID")
    private String pmBillId;

    @TableField("SFJE")
    private BigDecimal actualMny;

    @TableField("ZFZT")
    private String state;

    @TableField("YYBS")
    private String yybs;

    @TableField("CJSJ")
    private String createTime;

    @TableField("XGSJ")
    private String updateTime;
}
