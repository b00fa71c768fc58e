/*
 * Maps the header of a capital receipt registration bill: its code, registering organization and
 * bill state. It also holds the bill's detail rows in memory.
 */
package com.lorlalio.business.capital.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 资本金收款登记：终审时校验明细的出资方、出资方类型、金额和备注，撤回时比较同一登记组织下的单据创建时间。
 */
@Data
@TableName("ejc_capital_receipt_registration")
public class CapitalReceiptRegistrationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    /**
     * Carries no explicit column name, unlike the Mumu registration, so default naming maps it to
     * registered_org_id.
     */
    private Long registeredOrgId;

    private Integer billState;

    @TableField(exist = false)
    @SubEntity(serviceName = "capitalReceiptRegistrationSubService", pidName = "pid")
    private List<CapitalReceiptRegistrationSubEntity> capitalReceiptRegistrationSubEntities = new ArrayList<>();
}
