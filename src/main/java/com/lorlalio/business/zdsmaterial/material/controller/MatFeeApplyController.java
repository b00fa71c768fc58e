/*
 * Exposes two POST endpoints under matFeeApply. Each passes the raw HttpServletRequest straight to
 * IMatFeeApplyService and returns its CommonResponse unchanged, so none of the request is read
 * here. The injected service is the controller's only state.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import com.lorlalio.business.zdsmaterial.material.service.IMatFeeApplyService;
import com.lorlalio.business.zdsmaterial.material.vo.MatFeeApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 采购费用申请: the bills the suppliers' side pushes, and what a contract's bills add up to for it.
 */
@Controller
@RequestMapping("matFeeApply")
public class MatFeeApplyController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IMatFeeApplyService service;

    /**
     * 保存收发同步的单据（transData、nameSourceTypeMapping）
     */
    @RequestMapping(value = "/syncBill", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> syncBill(HttpServletRequest request) {
        // Nothing is checked at this level, so an empty or malformed body reaches the service as
        // it is.
        return service.syncBill(request);
    }

    /**
     * 合同的累计申请、核准与验收金额（transData：contractId、supplierId）
     */
    @RequestMapping(value = "/getMnyDataByContractId", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MatFeeApplyVO> getMnyDataByContractId(HttpServletRequest request) {
        // Same pass-through: any error about contractId or supplierId can only come from the
        // service.
        return service.getMnyDataByContractId(request);
    }
}
