/*
 * Exposes the subcontract types over HTTP in two ways. A GET returns the full list, and a POST
 * returns the types for a list of ids. Both wrap the service's result in a success response.
 */
package com.lorlalio.business.zdsmaterial.erp.controller.api;

import com.lorlalio.business.zdsmaterial.erp.api.IZDSSubTypeApi;
import com.lorlalio.business.zdsmaterial.erp.service.ISubTypeService;
import com.lorlalio.business.zdsmaterial.material.vo.SubTypeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Answers {@link IZDSSubTypeApi}: the subcontract types.
 */
@RestController
public class SubTypeApi {

    @Autowired
    private ISubTypeService service;

    @GetMapping("/api/subTypeApi/getSubTypeList")
    public CommonResponse<List<SubTypeVO>> getSubTypeList() {
        // Calls the service's list() with no condition, so every row it yields is returned. Each
        // entity is then copied into a SubTypeVO for the reply.
        return CommonResponse.success("查询成功！", BeanMapper.mapList(service.list(), SubTypeVO.class));
    }

    @PostMapping("/api/subTypeApi/getAllByIds")
    public CommonResponse<List<SubTypeVO>> getAllByIds(@RequestBody List<Long> ids) {
        // Here the service already returns VOs, so no mapping step is needed, unlike the full list
        // above.
        return CommonResponse.success("查询成功！", service.getAllByIds(ids));
    }
}
