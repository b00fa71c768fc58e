package com.lorlalio.business.financeintegration.PMSalary.bean;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * A salary bill of the salary system pushed to the finance intermediate database, one a company
 * (account set) and month; PMDJID is "company-month-bill", YYBS = "Y" once the finance side references it.
 */
@Data
@TableName("PMGZ")
public class PMGzEntity {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("ZTBH")
    private String acCode;

    @TableField("ZTMC")
    private String acName;

    @TableField("SSNY")
    private String yearMonth;

    @TableField("PMDJID")
    private String pmBillId;

    @TableField("SFJE")
    private BigDecimal actualMny;

    @TableField("YYBS")
    private String quoteFlag;

    @TableField("CJSJ")
    private String createTime;

    @TableField(exist = false)
    private List<PMGzDetailEntity> detailList;
}
