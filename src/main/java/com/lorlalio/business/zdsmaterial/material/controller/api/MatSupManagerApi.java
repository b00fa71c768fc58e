/*
 * Exposes one POST endpoint that takes a list of material category ids, asks the supplier-manager
 * service for the matching records, maps each one to MatSupplierManagerVO through BeanMapper and
 * returns them in a success response.
 */
package com.lorlalio.business.zdsmaterial.material.controller.api;

import com.lorlalio.business.zdsmaterial.material.api.IZDSMatSupManagerApi;
import com.lorlalio.business.zdsmaterial.material.service.IMatSupplierManagerService;
import com.lorlalio.business.zdsmaterial.material.vo.MatSupplierManagerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Answers {@link IZDSMatSupManagerApi}: the auditors of material categories, for the supplier service's bills.
 */
@RestController
@RequestMapping("/api/matSupManagerApi")
public class MatSupManagerApi {

    @Autowired
    private IMatSupplierManagerService service;

    @PostMapping("/getAllByCategoryIds")
    public CommonResponse<List<MatSupplierManagerVO>> getAllByCategoryIds(@RequestBody List<Long> categoryIds) {
        // Whatever list the service returns, including an empty one, is reported as success; only
        // a thrown exception changes the outcome.
        return CommonResponse.success("查询成功！", BeanMapper.mapList(service.getAllByCategoryIds(categoryIds), MatSupplierManagerVO.class));
    }
}
