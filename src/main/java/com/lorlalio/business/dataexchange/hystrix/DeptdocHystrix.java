/*
 * Serves as the fallback named by IDeptdocApi's Feign client. Its queryDeptdocRef ignores pkCorp,
 * paging and search arguments and returns an error CommonResponse reporting a network problem and
 * a failed query.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.api.IDeptdocApi;
import com.lorlalio.business.dataexchange.vo.Deptdoc;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class DeptdocHystrix implements IDeptdocApi {

        @Override
        public CommonResponse<IPage<Deptdoc>> queryDeptdocRef(String pkCorp, Integer pageNumber, Integer pageSize, String condition, String searchText) {

                return CommonResponse.error("网络问题， 查询失败。");
        }

}
