/*
 * Maps the header of a fund management receipt registration. It holds the registered capital, the
 * organizations and registrant involved, and the contributor names and paid-in total that sum up
 * its detail rows. The detail rows are kept in memory as a list.
 */
package com.lorlalio.business.capital.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 资金管理-收款登记：实缴总额与出资人名称由明细汇总；撤回时比较同一登记组织（register_org_id）下的单据创建时间。
 */
@Data
@TableName("ejc_capital_mumu_receipt_registration")
public class MumuReceiptRegistrationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    private BigDecimal registerCapital;

    private String applyOrgName;

    /**
     * Named explicitly because the field name differs from the column; default naming would look
     * for registered_org_id instead.
     */
    @TableField("register_org_id")
    private Long registeredOrgId;

    private String registeredOrgName;

    private String registrantName;

    private String investorName;

    /**
     * Stored as its own value; this class does not recompute it when the detail rows change.
     */
    private BigDecimal totalActualPayment;

    private Integer billState;

    @TableField(exist = false)
    @SubEntity(serviceName = "mumuReceiptregistrationSubService", pidName = "pid")
    private List<MumuReceiptregistrationSubEntity> mumuReceiptregistrationSubEntities = new ArrayList<>();
}
