/*
 * Serves three HTTP lookups of material price history under /api/MaterialPriceHistoryApi/. Each
 * takes material ids plus a rentCalculationType, logs the ids, and passes them to the injected
 * IPriceHistoryService. The service result is wrapped unchanged in a success CommonResponse. The
 * single lookup is a GET with query parameters. The two batch lookups are POSTs with the id list
 * in the JSON body: one returns a list, the other a map keyed by material id. This class does no
 * validation or error handling of its own.
 */
package com.lorlalio.business.pro.pricelib.controller.api;

import com.lorlalio.business.pro.pricelib.service.IPriceHistoryService;
import com.lorlalio.business.pro.pricelib.vo.MaterialPriceHistoryApiVO;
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
public class RentPriceHistoryApi {

    /**
     * The logger is created per instance from the runtime class, so log lines carry this
     * controller's name.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Field injection of the service that does all the lookup work; each endpoint is a thin
     * pass-through to it.
     */
    @Autowired
    private IPriceHistoryService priceHistoryService;
    @ApiOperation(value = "查询单个物资历史价格")
    @GetMapping(value = "getMaterialPriceHistoryApiVO")
    public CommonResponse<MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVO(@RequestParam("materialId") Long materialId,@RequestParam("rentCalculationType") String rentCalculationType) {
        logger.info("物资id-{}", materialId);
        MaterialPriceHistoryApiVO priceHistoryApiVO = priceHistoryService.getMaterialPriceHistoryApiVO(materialId, rentCalculationType);
        return CommonResponse.success("查询成功！", priceHistoryApiVO);
    }

    /**
     * The body must be a JSON array of ids, for example [1, 2, 3], while rentCalculationType still
     * comes from the query string.
     */
    @ApiOperation(value = "查询多个个物资历史价格")
    @PostMapping(value = "getMaterialPriceHistoryApiVOS")
    public CommonResponse<List<MaterialPriceHistoryApiVO>> getMaterialPriceHistoryApiVOS(@RequestBody List<Long> materialIds, @RequestParam("rentCalculationType") String rentCalculationType) {
        logger.info("物资id集合【{}】", materialIds);
        List<MaterialPriceHistoryApiVO> priceHistoryApiVOS = priceHistoryService.getMaterialPriceHistoryApiVOS(materialIds, rentCalculationType);
        return CommonResponse.success("查询成功！", priceHistoryApiVOS);
    }

    /**
     * Takes the same input as the list endpoint but returns the service's map, so callers can look
     * up a result by material id.
     */
    @ApiOperation(value = "查询多个个物资历史价格")
    @PostMapping(value = "getMaterialPriceHistoryApiVOMap")
    public CommonResponse<Map<Long, MaterialPriceHistoryApiVO>> getMaterialPriceHistoryApiVOMap(@RequestBody List<Long> materialIds, @RequestParam("rentCalculationType") String rentCalculationType) {
        logger.info("物资id集合【{}】", materialIds);
        Map<Long, MaterialPriceHistoryApiVO> priceHistoryVOMap = priceHistoryService.getMaterialPriceHistoryApiVOMap(materialIds, rentCalculationType);
        return CommonResponse.success("查询成功！", priceHistoryVOMap);
    }

}
