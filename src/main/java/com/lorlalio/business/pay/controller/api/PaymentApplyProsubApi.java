/*
 * Exposes an HTTP GET endpoint that returns the payment-application reminder list for one
 * organization. The endpoint passes the org id to IPaymentApplyService and wraps the resulting
 * list in a success response.
 */
package com.lorlalio.business.pay.controller.api;

import com.lorlalio.business.pay.service.IPaymentApplyService;
import com.lorlalio.business.pay.vo.PaymentApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/paymentApplyProsubApi/")
public class PaymentApplyProsubApi {

    @Autowired
    private IPaymentApplyService service;


    /**
     * Served at /api/paymentApplyProsubApi/queryRemindByOrgId. The query parameter must be spelled
     * "OrgId" with a capital O, because the binding is by that exact name.
     */
    @GetMapping("queryRemindByOrgId")
    CommonResponse<List<PaymentApplyVO>> queryRemindByOrgId(@RequestParam("OrgId") Long orgId){
        List<PaymentApplyVO> vos = service.queryRemindByOrgId(orgId);
        return CommonResponse.success(vos);
    }


}
