/*
 * Covers the ICommonBusinessService workflow hooks for xunjianjilu records, and each of the nine
 * returns CommonResponse.success() straight away. Because no parameter is inspected and no field
 * is kept, null or out-of-range ids and statuses give identical results, and calls need no
 * particular order.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The bean is registered under "xunjianjilu", which must stay different from "xunjianjiluService",
 * the name of the companion data service.
 */
@Service("xunjianjilu")
public class XunjianjiluBpmServiceImpl implements ICommonBusinessService {
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    /**
     * Accepts interventionType and backNodeCode where other hooks take status; both are unused in
     * computing the result, which is always success.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer interventionType, String param, String backNodeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer status, String param) {
        return CommonResponse.success();
    }
}
