/*
 * REST endpoints under /api/subManager that return one SupplierManagerVO, looked up either by
 * sourceId or by id, through ISupplierManagerService.
 */
package com.lorlalio.business.zdssupplier.sub.controller.api;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierManagerService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName SubManagerApi
 * @Description 供应商负责人接口
 */
@RestController
@RequestMapping("/api/subManager")
public class SubManagerApi {
    @Autowired
    private ISupplierManagerService managerService;

    /**
     * 查询方法 根据sourceId获取相应信息
     * @param sourceId
     * @return
     */
    @PostMapping("/getBySourceId")
    public CommonResponse<SupplierManagerVO> getBySourceIds(@RequestBody String sourceId){
        SupplierManagerVO resp = managerService.getBySourceId(sourceId);
        return CommonResponse.success("查询成功",resp);
    }


    /**
     * 查询方法 根据id获取相应信息
     * @param id
     * @return
     */
    @PostMapping("/getById")
    public CommonResponse<SupplierManagerVO> getById(@RequestBody String id){
        // Here the raw request body is the id, and the entity is fetched directly and then mapped
        // to the VO by BeanMapper.
        SupplierManagerEntity resp = managerService.selectById(id);
        return CommonResponse.success("查询成功",BeanMapper.map(resp, SupplierManagerVO.class));
    }
}
