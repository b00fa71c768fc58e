/*
 * REST endpoints under /api/zdsMaterialCategory for looking up material categories. Each handler
 * is a POST that passes its input straight to IMaterialCategoryService and wraps the result in
 * CommonResponse.success with a fixed success message. The handlers catch nothing, so a service
 * exception leaves the method unhandled here. The handlers are package-private, which Spring still
 * maps.
 */
package com.lorlalio.business.zdsmaterial.material.controller.api;

import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/zdsMaterialCategory")
public class MaterialCategoryApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Injected by Spring; every handler below relies on it and does no work of its own.
     */
    @Autowired
    private IMaterialCategoryService service;

    /**
     * 根据主键IDS获取物料分类 集合
     *
     * @param ids
     * @return
     */
    @PostMapping("/getAllByIds")
    CommonResponse<List<MaterialCategoryVO>> getAllByIds(@RequestBody List<Long> ids) {
        // The ids arrive as a JSON array in the request body and are forwarded unchanged, with no
        // empty-list or null check here.
        return CommonResponse.success("查询成功！", service.getAllByIds(ids));
    }

    /**
     * 根据源头ID获取物料分类
     *
     * @param sourceIds
     * @return
     */
    @PostMapping("/getAllBySourceIdsAndPropertyFlag")
    CommonResponse<List<MaterialCategoryVO>> getAllBySourceIdsAndPropertyFlag(@RequestBody List<String> sourceIds, @RequestParam Integer propertyFlag) {
        // propertyFlag is a required query parameter under @RequestParam's default, so a request
        // without it fails before the service is called. The source ids are strings, unlike the
        // Long ids of getAllByIds.
        return CommonResponse.success("查询成功！", service.getAllBySourceIds(sourceIds, propertyFlag));
    }

    /**
     * 根据源头ID获取物料分类
     *
     * @param sourceIds
     * @return
     */
    @PostMapping("/getAllBySourceIds")
    CommonResponse<List<MaterialCategoryVO>> getAllBySourceIds(@RequestBody List<String> sourceIds) {
        // This calls the same service method as the endpoint above but passes null for
        // propertyFlag. How null is treated is decided by the service.
        return CommonResponse.success("查询成功！", service.getAllBySourceIds(sourceIds, null));
    }

    /**
     * 获取材料设备二级分类
     *
     * @return
     */
    @PostMapping("/getMaterialSecondCategoryList")
    CommonResponse<List<MaterialCategoryVO>> getMaterialSecondCategoryList() {
        // Takes no input; the POST needs no body.
        return CommonResponse.success("查询成功！", service.getMaterialSecondCategoryList());
    }

    /**
     * 根据分类名获取物料分类
     *
     * @param nameList
     * @return
     */
    @PostMapping("/getMaterialCategoryListByName")
    CommonResponse<List<MaterialCategoryVO>> getMaterialCategoryListByName(@RequestBody List<String> nameList) {
        // The names list from the body is forwarded as is; matching rules belong to the service.
        return CommonResponse.success("查询成功！", service.getMaterialCategoryListByName(nameList));
    }

}
