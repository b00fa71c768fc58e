/*
 * Exposes a GET endpoint that reloads purchase-analysis material data. The handler logs a start
 * line, calls the service's reloadMaterialData and waits for it to return, then logs an end line
 * and answers with a success message. If the service throws, the end log and success response are
 * skipped and the exception leaves the method.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import com.lorlalio.business.zdsmaterial.material.service.IPurchaseAnalysisService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/purchaseAnalysisData")
public class PurchaseAnalysisDataController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPurchaseAnalysisService service;

    /**
     * Spring joins this relative path to the class mapping, giving
     * /purchaseAnalysisData/reloadMaterialData.
     */
    @GetMapping("reloadMaterialData")
    public CommonResponse<String> reloadMaterialData() {
        logger.info("采购分析任务开始执行---------START----------------");
        service.reloadMaterialData();
        logger.info("采购分析任务执行结束---------END-------NICE---------");

        return CommonResponse.success("任务执行成功！");
    }
}
