/*
 * Serves a GET endpoint that returns the production plan for one contract and one plan month,
 * limited to bill states 1 and 3. It builds a QueryParam with these equality and in-filters, runs
 * it through the production plan service and maps the result to ProductionPlanVO.
 */
package com.lorlalio.business.income.controller.api;

import com.lorlalio.business.income.bean.ProductionPlanEntity;
import com.lorlalio.business.income.service.IProductionPlanService;
import com.lorlalio.business.income.vo.ProductionPlanVO;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/productionPlan/")
public class ProductionPlanApi {
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IProductionPlanService service;

    @RequestMapping(value = "queryProductionPlan",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProductionPlanVO> queryProductionPlan(@RequestParam("contractId") Long contractId,
                                                                @RequestParam("planMonth") String planMonth){
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        queryParam.getParams().put("planMonth", new Parameter("eq", planMonth));
        // The in-filter receives its values as a single comma-separated string, not a list.
        queryParam.getParams().put("billState", new Parameter("in", "1,3"));
        List<ProductionPlanEntity> entities = service.queryList(queryParam, false);
        // No match yields an empty VO instead of null, so the response always carries a data
        // object.
        if (ListUtil.isEmpty(entities)) {
            return CommonResponse.success("查询产值计划成功！", new ProductionPlanVO());
        } else {
            List<ProductionPlanVO> list = BeanMapper.mapList(entities, ProductionPlanVO.class);
            // If several plans match, only the first in the order the service returned is sent
            // back.
            return CommonResponse.success("查询产值计划成功！", list.get(0));
        }
    }
}
