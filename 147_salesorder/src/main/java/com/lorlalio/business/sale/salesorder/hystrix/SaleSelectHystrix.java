/*
 * Implements SaleSelectApi with a single method that ignores both date strings and throws
 * BusinessException with a network-failure query message, so no list, empty or otherwise, is ever
 * returned.
 */
package com.lorlalio.business.sale.salesorder.hystrix;

import com.lorlalio.business.sale.salesorder.api.SaleSelectApi;
import com.lorlalio.business.sale.salesorder.vo.NetweightSumVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SaleSelectHystrix implements SaleSelectApi {
    @Override
    public CommonResponse<List<NetweightSumVO>> queryNetweightSum(String startDate, String endDate) {
        throw new BusinessException("网络问题，查询失败");
    }
}
