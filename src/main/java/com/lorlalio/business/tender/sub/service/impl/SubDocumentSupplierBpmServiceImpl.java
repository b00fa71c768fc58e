/*
 * Provides the ICommonBusinessService workflow callbacks for the file receipt bill under the bean
 * name subDocumentSupplier. No callback reads its id, version, state code, bill code or variables,
 * and each one answers CommonResponse.success(). Without any fields there is nothing shared
 * between calls.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * 文件接收流程实现类
 */
@Service("subDocumentSupplier")
public class SubDocumentSupplierBpmServiceImpl implements ICommonBusinessService {


    /**
     * Because nothing is validated before submission, a null id or versionNum still yields
     * success.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer versionNum, String var) {
    	
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer versionNum, String var) {
    	
		return CommonResponse.success();
    }

    /**
     * Both withdrawal callbacks, before and after, succeed unconditionally, so this class never
     * returns an error for a withdrawal.
     */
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
    
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer stateCode, String billCode) {
    	
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer stateCode, String billCode) {
    	
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }

    /**
     * The after-abstain callback likewise performs no follow-up work on the bill.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer stateCode, String billCode) {
        return CommonResponse.success();
    }
    
 
    
}
