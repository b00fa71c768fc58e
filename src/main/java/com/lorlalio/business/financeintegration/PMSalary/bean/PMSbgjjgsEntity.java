package com.lorlalio.business.financeintegration.PMSalary.bean;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

import lombok.Data;

/**
 * The social security, housing fund or income tax (TYPE) of an account set and month, with the
 * persons' and the company's shares, pushed to the finance intermediate database.
 */
@Data
@TableName("PMSBGJJGS")
public class PMSbgjjgsEntity {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("ZTBH")
    private String acCode;

    @TableField("ZTMC")
    private String acName;

    @TableField("SSNY")
    private String yearMonth;

    @TableField("GRJE")
    private BigDecimal personMny;

    @TableField("DWJE")
    private BigDecimal companyMny;

    @TableField("GSID")
    private String companyId;

    @TableField("TYPE")
    private String type;

    @TableField("YYBS")
    private String quoteFlag;

    @TableField("CJSJ")
    private String createTime;
}
