/*
 * Serves one GET endpoint under /api/payOff/ that runs the pay-off step for a single project. It
 * hands the project id to IPayOffService and logs before and after the call. It then returns an
 * empty success response.
 */
package com.lorlalio.business.outputvalcount.controller.api;

import com.lorlalio.business.outputvalcount.service.IPayDetailSourceService;
import com.lorlalio.business.outputvalcount.service.IPayOffService;
import com.lorlalio.business.receipt.api.IReceiptRegisterApi;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/payOff/")
public class PayOffApi {

    @Autowired
    private IPayDetailSourceService payDetailSourceService;

    @Autowired
    private IReceiptRegisterApi receiptRegisterApi;

    @Autowired
    private IPayOffService payOffService;

    private Logger logger = LoggerFactory.getLogger(getClass());



    @RequestMapping(value="payOffByProjectId", method = RequestMethod.GET)
    public CommonResponse payOffByProjectId(@RequestParam("projectId") Long projectId) {
        logger.info("核销逻辑开始-----------------");
        // There is no catch here, so if the service throws, the closing log line is skipped and
        // the exception propagates. Success is therefore returned only after payOffByProjectId
        // completes.
        payOffService.payOffByProjectId(projectId);
        logger.info("-------------------核销逻辑结束");
        return CommonResponse.success();
    }
}
