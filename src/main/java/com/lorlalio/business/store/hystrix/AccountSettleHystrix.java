/*
 * Implements IAccountSettleApi so that both calls answer CommonResponse.error with a fixed
 * message. Neither method reads its argument or changes any flow.
 */
package com.lorlalio.business.store.hystrix;

import com.lorlalio.business.store.api.IAccountSettleApi;
import com.lorlalio.business.store.vo.StoreApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class AccountSettleHystrix implements IAccountSettleApi {

    @Override
    public CommonResponse<String> changeSettleFlag(StoreApiVO storeApiVO) {
        return CommonResponse.error("修改台账结算标识失败");
    }

    /**
     * The message differs from changeSettleFlag's, so a caller can tell from the text which call
     * failed.
     */
    @Override
    public CommonResponse<String> changeAccountSettleByType(StoreApiVO storeApiVO) {
        return CommonResponse.error("修改台账结算信息失败");
    }
}
