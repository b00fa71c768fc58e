/*
 * Supplies a Spring-managed implementation of ICalBodyApi whose single method answers every call
 * with an error response reporting a network problem and a failed query.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.api.ICalBodyApi;
import com.lorlalio.business.dataexchange.vo.CalBodyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class CalBodyHystrix implements ICalBodyApi {

        @Override
        public CommonResponse<IPage<CalBodyVO>> queryCalBodyRef(String pkCorp, Integer pageNumber, Integer pageSize, String condition, String searchText) {
                return CommonResponse.error("网络问题， 查询失败。");
        }
}
