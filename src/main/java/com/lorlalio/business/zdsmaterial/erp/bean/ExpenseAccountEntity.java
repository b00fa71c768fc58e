package com.lorlalio.business.zdsmaterial.erp.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报销单: an expense account synced from the ERP (sourceId its ERP id), with its lines.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_expense_account")
public class ExpenseAccountEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String sourceId;
    private String billCode;
    private Long projectId;
    private String projectCode;
    private String projectName;
    /** the project's ERP id */
    private String projectSid;
    private String payee;
    /** the ERP's status; "2" can be referenced */
    private String status;
    private BigDecimal apprMny;
    /** 1 when every line is accepted */
    private String allAcceptedFlag;

    @TableField(exist = false)
    private List<ExpenseAccountDetailEntity> detailList = new ArrayList<>();
}
