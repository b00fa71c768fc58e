/*
 * Exposes one POST endpoint, api/priceContractCollectApi/getPriceContractByDocIds, which reads a
 * JSON array of Long ids from the body, logs it, passes it to IPriceContractCollectService and
 * wraps the returned list in a success response.
 */
package com.lorlalio.business.prosub.controller.api;

import com.lorlalio.business.prosub.pricelib.service.IPriceContractCollectService;
import com.lorlalio.business.prosub.pricelib.vo.PriceContractCollectVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("api/priceContractCollectApi")
public class PriceContractCollectApiController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPriceContractCollectService priceContractCollectService;

    /**
     * 协议-根据档案id查询档案对应的合同对象
     *@param docIds 档案id集合
     *@return : com.lorlalio.framework.core.response.CommonResponse<java.util.List<com.lorlalio.business.prosub.pricelib.vo.PriceContractCollectVO>>
    */
    @PostMapping("/getPriceContractByDocIds")
    @ResponseBody
    public CommonResponse<List<PriceContractCollectVO>> getPriceContractByDocIds(@RequestBody List<Long> docIds){
        logger.info("档案id集合【{}】", docIds);
        // Ids pass through unchanged; empty or null lists are the service's to handle.
        List<PriceContractCollectVO> PriceContractCollectVOList = priceContractCollectService.getPriceContractByDocIds(docIds);
        // Reports success with a fixed message whenever the service returns; exceptions propagate
        // uncaught.
        return CommonResponse.success("查询成功！", PriceContractCollectVOList);
    }



}
