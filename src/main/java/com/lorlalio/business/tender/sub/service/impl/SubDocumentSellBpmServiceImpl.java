/*
 * Supplies the ICommonBusinessService workflow hooks for the file sale bill, registered as the
 * Spring bean subDocumentSell. Every hook ignores its arguments and returns
 * CommonResponse.success(). The class keeps no fields, so the hooks can be called in any order, or
 * more than once, with the same result.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 文件销售流程实现类
 */
@Service("subDocumentSell")
public class SubDocumentSellBpmServiceImpl implements ICommonBusinessService {

	
    /**
     * Runs before submission; the variables string is accepted but never parsed, so any value,
     * null included, passes.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer versionNum, String variables) {
    	
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer versionNum, String variables) {
    	
		return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer versionNum, String variables) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer versionNum, String variables) {
        return CommonResponse.success();
    }
    
    /**
     * Unlike the other hooks this one also receives billForm, which is likewise ignored.
     */
    @Override
	public CommonResponse<String> beforeInApprovalBack(Long id, Integer stateCode, String billCode, String billForm) {
		return CommonResponse.success();
	}

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer stateCode, String billCode) {
    	
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer stateCode, String billCode) {
    	
        return CommonResponse.success();
    }

    /**
     * Abstaining is answered with a success response, with no check on stateCode or billCode.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }
}
