/*
 * Implements IAbnormalApi without any remote call: queryAbnormal always returns
 * CommonResponse.error with one fixed network-failure message, so callers must handle an error
 * response rather than data.
 */
package com.lorlalio.business.pro.supplier.hystrix;

import com.lorlalio.business.pro.supplier.api.IAbnormalApi;
import com.lorlalio.business.pro.supplier.vo.AbnormalVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class AbnormalHystrix implements IAbnormalApi {

    @Override
    public CommonResponse<List<AbnormalVO>> queryAbnormal() {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
