/*
 * Satisfies the ICommonBusinessService workflow hooks for shengchanrecord records by answering
 * each of the nine with CommonResponse.success(). Arguments are never read and no state is held,
 * so any id, status or param, null included, yields the same response, and the hooks carry no
 * required call order.
 */
package com.lorlalio.business.work.service.impl;

import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.stereotype.Service;

/**
 * The Spring bean name is "shengchanrecord", distinct from "shengchanrecordService", which the
 * companion data service registers.
 */
@Service("shengchanrecord")
public class ShengchanrecordBpmServiceImpl implements ICommonBusinessService {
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
     * Differs in signature by taking interventionType and backNodeCode instead of status; both are
     * ignored and the response is always success.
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
