package com.lorlalio.foundation.support.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the platform's bill code request: the rule, the tenant and the bill whose fields a
 * rule may put into the code.
 */
@Data
public class BillCodeParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ruleCode;
    private Long tenantId;
    private Object billData;

    public static BillCodeParam build(String ruleCode, Long tenantId, Object billData) {
        BillCodeParam param = new BillCodeParam();
        param.setRuleCode(ruleCode);
        param.setTenantId(tenantId);
        param.setBillData(billData);
        return param;
    }
}
