/*
 * Exposes the brand lookup over HTTP. A POST body of brand ids goes straight to the brand service,
 * and the list the service returns comes back wrapped in a success response.
 */
package com.lorlalio.business.zdsmaterial.erp.controller.api;

import com.lorlalio.business.zdsmaterial.erp.api.IZDSBrandApi;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandService;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Answers {@link IZDSBrandApi}: the brands of the given ids.
 */
@RestController
public class BrandApi {

    @Autowired
    private IBrandService service;

    @PostMapping("/api/brandApi/getAllByIds")
    public CommonResponse<List<BrandVO>> getAllByIds(@RequestBody List<Long> ids) {
        // Answers success whenever the service call returns, with a fixed query-succeeded message.
        // Whatever the service gives back for empty or unknown ids is passed on unchanged.
        return CommonResponse.success("查询成功！", service.getAllByIds(ids));
    }
}
