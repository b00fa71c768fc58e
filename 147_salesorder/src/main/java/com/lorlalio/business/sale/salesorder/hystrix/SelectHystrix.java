/*
 * Spring component implementing SelectApi whose net-weight sum query never returns a response and
 * always throws a BusinessException.
 */
package com.lorlalio.business.sale.salesorder.hystrix;

import com.lorlalio.business.sale.salesorder.api.SelectApi;
import com.lorlalio.business.sale.salesorder.vo.NetweightSumVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SelectHystrix implements SelectApi {

    @Override
    public CommonResponse<List<NetweightSumVO>> queryNetweightSum(String startDate, String endDate){

        // Both dates, even null, are ignored, so callers must catch this exception.
        throw new BusinessException("网络问题，查询失败");
    }
}
