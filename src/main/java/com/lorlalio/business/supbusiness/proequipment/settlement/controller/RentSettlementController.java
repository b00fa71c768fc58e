/*
 * Gives rent settlements the same pair of POST endpoints under rentSettlement, each delegating to
 * IRentSettlementService. Each returns the service's Boolean inside CommonResponse.success, with a
 * message that does not vary with that value. Exceptions from the service pass straight out of
 * these methods.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.controller;

import com.lorlalio.business.supbusiness.proequipment.settlement.service.IRentSettlementService;
import com.lorlalio.business.supbusiness.proequipment.settlement.vo.RentSettlementVO;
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
 * 设备租赁-租赁结算：施工方推送的结算单及其撤回
 */
@Controller
@RequestMapping("rentSettlement")
public class RentSettlementController {

    @Autowired
    private IRentSettlementService service;

    @RequestMapping(value = "/saveRentSettlement", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveRentSettlement(HttpServletRequest request, @RequestParam(value = "file", required = false) MultipartFile file) {
        return CommonResponse.success("保存或修改单据成功！", service.saveData(request, file));
    }

    @RequestMapping(value = "/deleteRentSettlement", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> deleteRentSettlement(@RequestBody RentSettlementVO vo) {
        return CommonResponse.success("接收成功！", service.delData(vo));
    }
}
