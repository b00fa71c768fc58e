/*
 * Serves two POST endpoints under /api/matSupplierMaterialInfoApi/ that read a JSON array of Long
 * ids from the request body and return supplier material info as VOs wrapped in
 * CommonResponse.success. getAllByIds passes the service's VO list straight through, while
 * getAllBySupplierIds fetches entities by supplier id and maps them to VOs itself.
 */
package com.lorlalio.business.zdssupplier.material.controller.api;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierMaterialInfoService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierMaterialInfoVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/matSupplierMaterialInfoApi/")
public class MatSupplierMaterialInfoApi {

    /**
     * Injected service that does all lookups; the controller holds no other state.
     */
    @Autowired
    private IMatSupplierMaterialInfoService service;

    /**
     * 根据ids获取
     * @param ids
     * @return
     */
    @PostMapping("getAllByIds")
    public CommonResponse<List<MatSupplierMaterialInfoVO>> getAllByIds(@RequestBody List<Long> ids) {
        // No conversion here, because the service already returns VOs.
        return CommonResponse.success(service.getAllByIds(ids));
    }

    /**
     * 根据供应商ids获取
     * @param supplierIds
     * @return
     */
    @PostMapping("getAllBySupplierIds")
    public CommonResponse<List<MatSupplierMaterialInfoVO>> getAllBySupplierIds(@RequestBody List<Long> supplierIds) {
        List<MatSupplierMaterialInfoVO> resp = new ArrayList<>();
        List<MatSupplierMaterialInfoEntity> infos = service.getAllBySupplierIds(supplierIds);
        // A null or empty entity list skips mapping and leaves resp as the empty ArrayList, so the
        // caller gets [] instead of null.
        if(CollectionUtils.isNotEmpty(infos)){
            resp = BeanMapper.mapList(infos,MatSupplierMaterialInfoVO.class);
        }

        return CommonResponse.success(resp);
    }


}
