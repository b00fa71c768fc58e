/*
 * Implements IDcDrwgrpInfoApi with methods that ignore their arguments and return an error
 * CommonResponse with a fixed message, never querying or pushing anything.
 */
package com.lorlalio.business.ztpc.billcode.hystrix;

import com.lorlalio.business.ztpc.billcode.api.IDcDrwgrpInfoApi;
import com.lorlalio.business.ztpc.billcode.bean.DcDrwgrpInfoVO;
import com.lorlalio.business.ztpc.billcode.bean.QueryDrwgrpParam;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;

@Component
public class DcDrwgrpInfoHystrix implements IDcDrwgrpInfoApi {
    @Override
    public CommonResponse<List<DcDrwgrpInfoVO>> queryListByProjectAndCodes(@RequestBody QueryDrwgrpParam param) {
        // Callers should check the response for failure before reading any list from it.
        return CommonResponse.error("根据项目和卷册编码获取卷册信息失败!");
    }

    @Override
    public CommonResponse<List<DcDrwgrpInfoVO>> pushSettlementCenterByProjectAndCodes(Long projectId, Long planId, List<String> codeList) {
        // projectId, planId and codeList are unused, so null or empty input gets the same error.
        return CommonResponse.error("根据项目和卷册编码推送卷册信息失败!");
    }
}
