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

/**
 * 物料分类
 */
@RestController
@RequestMapping("/api/zdsMaterialCategory")
public class MaterialCategoryApi {

    /**
     * The class never uses this logger; lookups and failures are left to the service.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IMaterialCategoryService service;

    /**
     * 根据id查询物料分类清单
     */
    @PostMapping("/getAllByIds")
    CommonResponse<List<MaterialCategoryVO>> getAllByIds(@RequestBody List<Long> ids) {
        // The id list comes from the JSON request body, which Spring requires by default.
        return CommonResponse.success("查询成功！", service.getAllByIds(ids));
    }

    /**
     * 物料分类清单
     */
    @PostMapping("/getAllBySourceIdsAndPropertyFlag")
    CommonResponse<List<MaterialCategoryVO>> getAllBySourceIdsAndPropertyFlag(@RequestBody List<String> sourceIds, @RequestParam Integer propertyFlag) {
        // propertyFlag is a required query parameter, so Spring rejects a call without it before
        // the service runs. The source ids still come from the body.
        return CommonResponse.success("查询成功！", service.getAllBySourceIds(sourceIds, propertyFlag));
    }

    /**
     * 根据数据来源查询
     */
    @PostMapping("/getAllBySourceIds")
    CommonResponse<List<MaterialCategoryVO>> getAllBySourceIds(@RequestBody List<String> sourceIds) {
        // This makes the same service call as the flagged endpoint, but passes null as
        // propertyFlag.
        return CommonResponse.success("查询成功！", service.getAllBySourceIds(sourceIds, null));
    }

    /**
     * 获取二级物料分类清单
     */
    @PostMapping("/getMaterialSecondCategoryList")
    CommonResponse<List<MaterialCategoryVO>> getMaterialSecondCategoryList() {
        return CommonResponse.success("查询成功！", service.getMaterialSecondCategoryList());
    }
}
