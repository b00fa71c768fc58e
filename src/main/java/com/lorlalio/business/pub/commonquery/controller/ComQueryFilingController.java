/*
 * Handles the POST endpoint comQueryFiling/queryPageDataRef, which pages through records of a
 * business table named in the request. It rejects a request with no table name, fills in missing
 * paging values, builds a MyBatis-Plus page and passes it with the query to the service, returning
 * the service's response unchanged.
 */
package com.lorlalio.business.pub.commonquery.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pub.commonquery.param.ComQueryFilingParam;
import com.lorlalio.business.pub.commonquery.service.IComQueryFilingService;
import com.lorlalio.business.pub.commonupdate.controller.CommonUpdateController;
import com.lorlalio.framework.core.response.CommonResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("comQueryFiling")
public class ComQueryFilingController {

    private static final Logger logger = LoggerFactory.getLogger(CommonUpdateController.class);

    @Autowired
    private IComQueryFilingService service;

    @ResponseBody
    @RequestMapping(value = "/queryPageDataRef", method = RequestMethod.POST)
    CommonResponse<IPage<ComQueryFilingParam>> queryPageDataRef(@RequestBody ComQueryFilingParam query) {
        logger.info("查询参数 --{}", JSONObject.toJSONString(query));
        // isBlank catches null, empty and whitespace-only names; such a request gets an error
        // response and never reaches the service.
        if (StringUtils.isBlank(query.getTableName())) {
            logger.error("业务表名称为空");
            return CommonResponse.error("业务表名称不能为空");
        }
        // Only null is replaced, so a client-sent 0 or negative page index or size passes through
        // unchanged.
        if (query.getPageIndex() == null) {
            query.setPageIndex(1);
        }
        if (query.getPageSize() == null) {
            query.setPageSize(10);
        }
        // Example: pageIndex 2 and pageSize 10 make a page covering rows 11 to 20; the same object
        // is filled with results further down.
        IPage<ComQueryFilingParam> page = new Page(query.getPageIndex(), query.getPageSize());
        return service.queryPageData(page, query);
    }
}
