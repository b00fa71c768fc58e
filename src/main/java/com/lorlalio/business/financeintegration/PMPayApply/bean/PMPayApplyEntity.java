package com.lorlalio.business.financeintegration.PMPayApply.bean;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

import lombok.Data;

/**
 * A pay apply of the finance intermediate database: one row a project, supplier, contract register and
 * payee, with the amounts payable, paid, paying and still payable.
 */
@Data
@TableName("PMFKSQSJ")
public class PMPayApplyEntity {

    private static final long serialVersionUID = 1L;

    @TableId(value = "ID", type = IdType.INPUT)
    private String id;

    @TableField("XMID")
    private String projectId;

    @TableField("GYSID")
    private String supplierId;

    @TableField("HTDJID")
    private String contractRegisterId;

    @TableField("SKF")
    private String payeeId;

    @TableField("LJYFJE")
    private BigDecimal totalPayableMny;

    @TableField("LJYZFJE")
    private BigDecimal totalPaidMny;

    @TableField("ZFZJE")
    private BigDecimal payingMny;

    @TableField("KZFJE")
    private BigDecimal canPayMny;

    @TableField("CJSJ")
    private String createTime;

    @TableField("XGSJ")
    private String updateTime;
}
