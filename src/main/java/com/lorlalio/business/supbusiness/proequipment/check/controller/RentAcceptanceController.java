/*
 * Exposes two POST endpoints under rentAcceptance that hand the work to IRentAcceptanceService and
 * wrap its Boolean result in a success CommonResponse.
 */
package com.lorlalio.business.supbusiness.proequipment.check.controller;

import com.lorlalio.business.supbusiness.proequipment.check.service.IRentAcceptanceService;
import com.lorlalio.business.supbusiness.proequipment.check.vo.RentAcceptanceVO;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 设备租赁-验收单：施工方推送的验收单及其撤回
 */
@Controller
@RequestMapping("rentAcceptance")
public class RentAcceptanceController {

    @Autowired
    private IRentAcceptanceService service;

    /**
     * Takes the raw request rather than a bound body, so the service reads and parses the payload
     * itself. The result is wrapped as success either way: false still comes back as a success
     * response with data false. An exception is not caught here.
     */
    @RequestMapping(value = "/saveCheck", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveCheck(HttpServletRequest request) {
        return CommonResponse.success("保存或修改单据成功！", service.saveCheck(request));
    }

    @RequestMapping(value = "/deleteCheck", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> deleteCheck(@RequestBody RentAcceptanceVO vo) {
        return CommonResponse.success("接收成功！", service.deleteCheck(vo));
    }
}
