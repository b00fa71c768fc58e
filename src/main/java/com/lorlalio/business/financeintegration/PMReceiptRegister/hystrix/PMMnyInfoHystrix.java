/*
 * Implements IPMMnyInfoApi by refusing every call. Both list operations return an error
 * CommonResponse with a fixed retry message instead of a result string, and Spring registers the
 * class through @Component.
 */
package com.lorlalio.business.financeintegration.PMReceiptRegister.hystrix;

import com.lorlalio.business.financeintegration.PMReceiptRegister.api.IPMMnyInfoApi;
import com.lorlalio.business.financeintegration.PMReceiptRegister.vo.PMMnyInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PMMnyInfoHystrix implements IPMMnyInfoApi {
    /**
     * Nothing is inserted; the list, empty or null, is never read.
     */
    @Override
    public CommonResponse<String> insertList(List<PMMnyInfoVO> pmMnyInfoVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    /**
     * No update happens, so callers must treat the error as nothing written.
     */
    @Override
    public CommonResponse<String> updateList(List<PMMnyInfoVO> pmMnyInfoVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
