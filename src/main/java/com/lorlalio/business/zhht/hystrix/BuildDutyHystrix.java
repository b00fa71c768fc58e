/*
 * Implements IBuildDutyApi by returning, for every project ID including null, an error
 * CommonResponse with a fixed message and no data lookup.
 */
package com.lorlalio.business.zhht.hystrix;

import com.lorlalio.business.zhht.api.IBuildDutyApi;
import com.lorlalio.business.zhht.vo.BuildDutyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class BuildDutyHystrix implements IBuildDutyApi {

	@Override
	public CommonResponse<BuildDutyVO> queryBuildDutyByProjectId(Long projectId) {
		return CommonResponse.error("网络问题， 查询失败。");
	}
}
