/*
 * Spring bean implementing IAllotOutApi whose createAllotIn ignores its input and always returns a
 * fixed error response.
 */
package com.lorlalio.business.pro.ownrmat.hystrix;

import com.lorlalio.business.pro.ownrmat.api.IAllotOutApi;
import com.lorlalio.business.pro.ownrmat.vo.AllotOutVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component("rmatAllotOutHystrix")
public class AllotOutHystrix implements IAllotOutApi {
    @Override
    public CommonResponse<String> createAllotIn(AllotOutVO allotOutVO) {
        // Null input also yields this error, never an exception.
        return CommonResponse.error("网络问题， 修改失败。");
    }
}
