/*
 * Implements IPurorgApi as a Spring component. Its queryCalBodyRef method ignores page number,
 * page size, condition and search text and returns an error response reporting a network problem
 * and a failed query.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.api.IPurorgApi;
import com.lorlalio.business.dataexchange.vo.Purorg;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class PurorgHystrix implements IPurorgApi {

        @Override
        public CommonResponse<IPage<Purorg>> queryCalBodyRef(Integer pageNumber, Integer pageSize, String condition, String searchText) {
                return CommonResponse.error("网络问题， 查询失败。");
        }
}
