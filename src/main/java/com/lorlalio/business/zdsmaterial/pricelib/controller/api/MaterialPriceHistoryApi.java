/*
 * Provides REST lookups of material price history by material id, for one id, a list of ids, or a
 * map keyed by id. Each endpoint logs the requested ids, delegates to IPriceHistoryService, and
 * wraps the service result in a success response.
 */
package com.lorlalio.business.zdsmaterial.pricelib.controller.api;

import com.lorlalio.business.promaterial.pricelib.vo.MaterialPriceHistoryApiVO;
import com.lorlalio.business.zdsmaterial.pricelib.service.IPriceHistoryService;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/MaterialPriceHistoryApi/")
public class MaterialPriceHistoryApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPriceHistoryService priceHistoryService;

    /**
     * The id comes from the materialId query parameter; whatever the service returns, including
     * null, is wrapped as success.
     */
    @ApiOperation("查询单个物资历史价格")
    @GetMapping("getMaterialPriceHistoryApiVO")
    public CommonResponse<MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVO(@RequestParam("materialId") Long materialId) {
        logger.info("物资id-{}", materialId);
        MaterialPriceHistoryApiVO priceHistoryApiVO = priceHistoryService.getMaterialPriceHistoryApiVO(materialId);
        return CommonResponse.success("查询成功！", priceHistoryApiVO);
    }

    /**
     * Takes the ids as a JSON array in the body and returns the service's list unchanged.
     */
    @ApiOperation("查询多个个物资历史价格")
    @PostMapping("getMaterialPriceHistoryApiVOS")
    public CommonResponse<List<MaterialPriceHistoryApiVO>> getMaterialPriceHistoryApiVOS(@RequestBody List<Long> materialIds) {
        logger.info("物资id集合【{}】", materialIds);
        List<MaterialPriceHistoryApiVO> priceHistoryApiVOS = priceHistoryService.getMaterialPriceHistoryApiVOS(materialIds);
        return CommonResponse.success("查询成功！", priceHistoryApiVOS);
    }

    /**
     * Takes the same body as the list endpoint but returns the results in a map keyed by material
     * id.
     */
    @ApiOperation("查询多个个物资历史价格")
    @PostMapping("getMaterialPriceHistoryApiVOMap")
    public CommonResponse<Map<Long, MaterialPriceHistoryApiVO>> getMaterialPriceHistoryApiVOMap(@RequestBody List<Long> materialIds) {
        logger.info("物资id集合【{}】", materialIds);
        Map<Long, MaterialPriceHistoryApiVO> priceHistoryVOMap = priceHistoryService.getMaterialPriceHistoryApiVOMap(materialIds);
        return CommonResponse.success("查询成功！", priceHistoryVOMap);
    }

}
