/*
 * Exposes two POST endpoints under purchaseSettlement that delegate to IPurchaseSettlementService
 * and wrap its Boolean in CommonResponse.success. The message is fixed, so it reads the same
 * whether the service returns true or false. If the service throws, no response object is built
 * here.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.controller;

import com.lorlalio.business.supbusiness.proequipment.settlement.service.IPurchaseSettlementService;
import com.lorlalio.business.supbusiness.proequipment.settlement.vo.PurchaseSettlementVO;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 设备采购结算：施工方推送的结算单及其撤回
 */
@Controller
@RequestMapping("purchaseSettlement")
public class PurchaseSettlementController {

    @Autowired
    private IPurchaseSettlementService service;

    @RequestMapping(value = "/savePurchaseSettlement", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> savePurchaseSettlement(HttpServletRequest request, @RequestParam(value = "file", required = false) MultipartFile file) {
        return CommonResponse.success("保存或修改单据成功！", service.saveData(request, file));
    }

    @RequestMapping(value = "/deletePurchaseSettlement", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> deletePurchaseSettlement(@RequestBody PurchaseSettlementVO vo) {
        return CommonResponse.success("接收成功！", service.delData(vo));
    }
}
