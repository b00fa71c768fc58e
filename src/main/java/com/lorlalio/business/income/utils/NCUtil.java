package com.lorlalio.business.income.utils;

import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

/**
 * 推送 NC 的单据查询条件
 */
public class NCUtil {

    /**
     * 列表条件 voucherFlag（1 已推送 NC，0 未推送）换成应收单主键 source_id 是否为空
     */
    public static void voucherParam(QueryParam param) {
        Parameter flag = param.getParams().remove("voucherFlag");
        if (flag == null || flag.getValue() == null) {
            return;
        }
        String sql = "1".equals(String.valueOf(flag.getValue())) ? "source_id is not null and source_id != ''"
                : "(source_id is null or source_id = '')";
        param.getParams().put("voucherFlag", new Parameter("sql", sql));
    }
}
