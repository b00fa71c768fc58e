/*
 * Implements IPMSKSJApi so that each call returns an error CommonResponse with a fixed retry
 * message. The class is a Spring bean via @Component.
 */
package com.lorlalio.business.financeintegration.PMReceiptRegister.hystrix;

import com.lorlalio.business.financeintegration.PMReceiptRegister.api.IPMSKSJApi;
import com.lorlalio.business.financeintegration.PMReceiptRegister.vo.PMSKSJVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class PMSKSJHystrix implements IPMSKSJApi {
    /**
     * Returns an error, not an empty list, so callers check the response status rather than the
     * list size.
     */
    @Override
    public CommonResponse<List<PMSKSJVO>> queryList() {
        return CommonResponse.error("服务器开小差了，请重试！");
    }

    /**
     * The VO is ignored and no flag changes.
     */
    @Override
    public CommonResponse<PMSKSJVO> updateFlag(PMSKSJVO pmskVO) {
        return CommonResponse.error("服务器开小差了，请重试！");
    }
}
