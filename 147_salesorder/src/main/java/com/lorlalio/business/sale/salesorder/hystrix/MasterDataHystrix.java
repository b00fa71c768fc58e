/*
 * Implements IMasterDataApi with one method that performs no lookup and returns
 * CommonResponse.error with a network-failure query message instead of throwing, so callers must
 * check the response.
 */
package com.lorlalio.business.sale.salesorder.hystrix;

import com.lorlalio.business.sale.salesorder.api.IMasterDataApi;
import com.lorlalio.business.sale.salesorder.vo.MasterVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class MasterDataHystrix implements IMasterDataApi {

    @Override
    public CommonResponse selectMasterList(MasterVO masterVO) {
        return CommonResponse.error("网络问题， 查询数据失败");
    }

}
