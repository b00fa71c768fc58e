/*
 * Supplies ICommonBusinessService workflow hooks for the bean subPicketageRefsupplier. All nine
 * hooks return CommonResponse.success() and read none of their arguments. Apart from an
 * IBillTypeApi injected by Spring, the class holds no state.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("subPicketageRefsupplier")
public class SubPicketageRefsupplierBpmServiceImpl  implements ICommonBusinessService {
    /**
     * With field injection, billTypeApi is set by the container only after construction.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * There is no pre-submit validation; var and versionNum are passed over.
     */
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

    /**
     * billForm arrives only in this withdrawal hook and is ignored.
     */
    @Override
   	public CommonResponse<String> beforeInApprovalBack(Long id, Integer stateCode, String billCode, String billForm) {
   		return CommonResponse.success();
   	}
    
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer stateCode,String billCode) {
        return CommonResponse.success();
    }

    /**
     * Approval completion does no follow-up work for the id.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer stateCode,String billCode) {

        return CommonResponse.success();
    }

    /**
     * Abstaining is not vetoed; any stateCode yields success.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer stateCode,String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer stateCode,String billCode) {
        return CommonResponse.success();
    }
}
