/*
 * Workflow callback bean registered as shippersinvoiceInfo; each of its nine
 * ICommonBusinessService hooks returns CommonResponse.success() without touching billId, state,
 * billTypeCode or sign, so it never changes data or rejects a transition.
 */
package com.lorlalio.business.purchasingmanagement.service.impl;

import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("shippersinvoiceInfo")
public class ShippersinvoiceInfoBpmServiceImpl implements ICommonBusinessService {

	@Autowired
	private IBillTypeApi billTypeApi;

    /**
     * Accepts any submission, including null arguments, since nothing is dereferenced.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
    	
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {

		return CommonResponse.success();
	}

	/**
	 * The sign argument is accepted and ignored.
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {

		return CommonResponse.success();
	}

	@Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /**
     * No acceptance or detail updates happen here, in contrast to the shippersinvoice handler's
     * version of this hook.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    /**
     * Last hook in the sequence; like the rest it only reports success.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }
}
