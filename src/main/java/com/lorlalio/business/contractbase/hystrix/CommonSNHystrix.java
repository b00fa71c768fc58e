/*
 * Implements ICommonSNAPI as a Spring component whose getNext produces no serial number and
 * returns CommonResponse.error saying network trouble stopped generation.
 */
package com.lorlalio.business.contractbase.hystrix;

import com.lorlalio.business.contractbase.api.ICommonSNAPI;
import com.lorlalio.business.contractbase.vo.CommonSNVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * 编号生成服务 hystrix
 */
@Component
public class CommonSNHystrix implements ICommonSNAPI {

    @Override
    public CommonResponse<String> getNext(CommonSNVO commonSNVO) {
        return CommonResponse.error("网络问题，生成流水号失败！");
    }
}
