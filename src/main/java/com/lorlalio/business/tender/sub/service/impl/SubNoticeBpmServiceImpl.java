/*
 * Implements the ICommonBusinessService hooks for the winning-bid notice bill as the bean
 * subNotice. Every hook except beforeAbstainingProcessor returns CommonResponse.success() without
 * using its arguments. That one always returns an error, making it the single point where this
 * class answers with a failure.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * @ClassName SubNoticeBpmServiceImpl
 * @Description：中标通知书流程实现类
 */
@Service("subNotice")
public class SubNoticeBpmServiceImpl implements ICommonBusinessService {

	
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer versionNum, String var) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer versionNum, String var) {
		return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer versionNum, String var) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer versionNum, String var) {
        return CommonResponse.success();
    }
    
    @Override
   	public CommonResponse<String> beforeInApprovalBack(Long id, Integer stateCode, String billCode, String billForm) {
   		return CommonResponse.success();
   	}

	/**
	 * Here the second and third parameters are named versionNum and var, but they fill the same
	 * Integer and String positions that the other classes call stateCode and billCode; neither is
	 * read.
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long id, Integer versionNum, String var) {

		return CommonResponse.success();
	}

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer versionNum, String var) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer stateCode, String billCode) {
        // The message says the function is not supported; it is returned for every id and state.
        return CommonResponse.error("该功能不支持！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }
}
