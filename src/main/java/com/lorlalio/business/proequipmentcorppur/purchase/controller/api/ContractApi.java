/*
 * Exposes two GET endpoints under /api/purchase/ that pass their request parameter straight to
 * IPurchaseContractService and wrap the returned list in a CommonResponse success result. The
 * first finds signed-contract views for a list of bid-award result ids and logs both the input and
 * the output as JSON; the second returns price-library contract data selected by an init flag.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pricelib.vo.PriceContractVO;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/api/purchase/")
public class ContractApi {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPurchaseContractService service;

    @ApiOperation(value = "根据定标参照id查询对应的合同")
    @RequestMapping(value = "/queryContractByTargetResultId", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<List<SignContractVo>> queryContractByTargetResultId(@RequestParam("targetResultIdList") List<String> targetResultIdList) {
        logger.info("根据定标结果id查询合同，查询参数：{}", JSONObject.toJSONString(targetResultIdList));
        List<SignContractVo> list = service.queryContractByTargetResultId(targetResultIdList);
        // The whole result list is serialised into this log line, so its length grows with the
        // number of contracts found.
        logger.info("根据定标结果id查询合同，查询结果：{}", JSONObject.toJSONString(list));
        return CommonResponse.success("查询成功", list);
    }

    @GetMapping(value = "/getPriceContractDataByCorpPurchase")
    CommonResponse<List<PriceContractVO>> getPriceContractDataByCorpPurchase(@RequestParam(value = "initFlag") String initFlag){
        List<PriceContractVO> rentPriceContractVOList = service.queryPriceContractDataByCorpPurchase(initFlag);
        return CommonResponse.success("查询设备购置价格库所需-设备公司-租出合同-数据结束！",rentPriceContractVOList);
    }
}
