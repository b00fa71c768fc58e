/*
 * Spring component implementing IFinanceBlocKanBanApi whose single method returns an error
 * response instead of querying any data.
 */
package com.lorlalio.business.finance.hystrix;

import com.lorlalio.business.finance.api.IFinanceBlocKanBanApi;
import com.lorlalio.business.finance.vo.BlocKanBanVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class FinanceBlocKanBanHystrix implements IFinanceBlocKanBanApi {
    @Override
    public CommonResponse<List<BlocKanBanVo>> querySupplierPayMny(Long orgId, Integer mnyFlag, Integer yearFlag) {
        // The arguments are never read; the message says the query failed because of a network
        // problem.
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
