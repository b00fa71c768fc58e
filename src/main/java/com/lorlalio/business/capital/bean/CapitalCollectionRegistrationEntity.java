/*
 * Maps the header of a capital paid-in collection registration bill: its code, registering
 * organization and bill state.
 */
package com.lorlalio.business.capital.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 资本金实缴收款登记：撤回时比较同一登记组织（register_org_id）下的单据创建时间；收款明细在子表（pid）。
 */
@Data
@TableName("ejc_capital_collection_registration")
public class CapitalCollectionRegistrationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String code;

    private Long registerOrgId;

    private Integer billState;
}
