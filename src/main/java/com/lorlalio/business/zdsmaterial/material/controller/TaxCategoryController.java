/*
 * Serves one GET endpoint that turns request parameters into a paged, ordered query for tax
 * categories and hands it to the tax category service. The QueryParam gets the page index and
 * size, the free-text search pair, two fuzzy-match fields, optional exact-match filters decoded
 * from a JSON condition, and an ascending sort on the category code column.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdsmaterial.material.bean.TaxCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.service.ITaxCategoryService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 税目税率: the reference the suppliers' side reads.
 */
@Controller
@RequestMapping("taxCategory")
public class TaxCategoryController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private ITaxCategoryService service;

    /**
     * 参照: the tax categories, paged, by code; condition's fields narrow them.
     */
    @RequestMapping(value = "/refTaxCategoryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<TaxCategoryEntity>> refTaxCategoryData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                       String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageIndex(pageNumber);
        param.setPageSize(pageSize);
        param.setSearchObject(searchObject);
        param.setSearchText(searchText);
        // These are entity property names, the fields the loose text search is applied to.
        param.getFuzzyFields().add("categoryCode");
        param.getFuzzyFields().add("categoryName");
        if (StringUtils.isNotBlank(condition)) {
            // Each top-level key of the condition JSON becomes an equality filter on that key with
            // its raw value, e.g. {"status":1} adds status eq 1; a blank or null condition adds no
            // filters.
            JSONObject.parseObject(condition).forEach((key, value) -> param.getParams().put(key, new Parameter("eq", value)));
        }
        // The sort key is the column name, unlike the fuzzy fields above, which use property
        // names.
        param.getOrderMap().put("category_code", "asc");
        return CommonResponse.success("查询参照数据成功！", service.queryPage(param, false));
    }
}
