/*
 * Implements IRdclApi as a Spring component whose queryCalBodyRef returns the fixed
 * network-failure error response for any paging, condition or search text it receives.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.api.IRdclApi;
import com.lorlalio.business.dataexchange.vo.Rdcl;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class RdclHystrix implements IRdclApi {
        @Override
        public CommonResponse<IPage<Rdcl>> queryCalBodyRef(Integer pageNumber, Integer pageSize, String condition, String searchText) {
                return CommonResponse.error("网络问题， 查询失败。");
        }
}
