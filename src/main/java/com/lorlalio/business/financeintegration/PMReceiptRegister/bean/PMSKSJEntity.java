package com.lorlalio.business.financeintegration.PMReceiptRegister.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * A receipt row of the finance intermediate database; TXBZ is the finance flag set once the row is
 * taken over.
 */
@Data
@TableName("PMSKSJ")
public class PMSKSJEntity {

    private static final long serialVersionUID = 1L;

    @TableField("XMID")
    private String projectId;

    @TableField("HTID")
    private String contractId;

    @TableField("TXBZ")
    private String cwFlag;

    @TableField("XGSJ")
    private String updateTime;
}
