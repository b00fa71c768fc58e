/*
 * Implements the apply API by answering each push with an error response and never forwarding the
 * request.
 */
package com.lorlalio.business.op.hystrix;

import com.lorlalio.business.op.api.IApplyApi;
import com.lorlalio.business.op.vo.ApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

/**
 * @Description: OP服务备用
 */
@Component
public class ApplyHystrix implements IApplyApi {

	@Override
	public CommonResponse<ApplyVO> push(ApplyVO applyVO) {
		// The argument is ignored, so callers get the same error for any input, including null.
		return CommonResponse.error("网络问题， 查询失败。");
	}
}
