/*
 * Serves two GET lookups over rent contracts: contracts matched to a list of target result ids,
 * and price-library contract data filtered by an init flag. Each handler passes its request
 * parameter straight to the injected contract service and wraps the returned list in a success
 * response. Only the first handler logs its input and output as JSON.
 */
package com.lorlalio.business.proequipmentcorprent.rent.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pricelib.vo.RentPriceContractVO;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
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
@RequestMapping
public class RentContractApiController implements Serializable {

    /**
     * Field injection: Spring sets this after construction, so it is null inside the constructor.
     */
    @Autowired
    private IRentContractService rentContractService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * @Description 根据定标结果id查询对应的合同
     * @param targetResultIdList
     */
    @ApiOperation("根据定标参照id查询对应的合同")
    @RequestMapping(value = "/api/rentContract/queryContractByTargetResultId", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<List<SignContractVo>> queryContractByTargetResultId(@RequestParam(name = "targetResultIdList") List<String> targetResultIdList) {

        // The id list is serialised to JSON only for this log line. The full result list is
        // serialised again after the query, so the second log line grows with the number of
        // contracts returned.
        logger.info("根据定标结果id查询合同，查询参数：{}", JSONObject.toJSONString(targetResultIdList));
        List<SignContractVo> list = rentContractService.queryContractByTargetResultId(targetResultIdList);
        logger.info("根据定标结果id查询合同，查询结果：{}", JSONObject.toJSONString(list));
        return CommonResponse.success("查询成功", list);
    }

    @GetMapping("/api/rentContract/getPriceContractDataByCorpIn")
    CommonResponse<List<RentPriceContractVO>> getPriceContractDataByCorpIn(@RequestParam("initFlag") String initFlag){
        List<RentPriceContractVO> rentPriceContractVOList = rentContractService.queryPriceContractDataByCorpIn(initFlag);
        return CommonResponse.success("查询设备租赁价格库所需-设备公司-租入合同-数据结束！", rentPriceContractVOList);
    }

}
