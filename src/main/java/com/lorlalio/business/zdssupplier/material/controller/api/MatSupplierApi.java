/*
 * Answers supplier lookups from other services under /api/matSupplierApi: by ids, by one id, by
 * names, by tenant and by social credit code. Each entity is mapped to MatSupplierVO, and each
 * response is a success, with empty or null data when nothing matches.
 */
package com.lorlalio.business.zdssupplier.material.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 物资供应商接口: the paths of IMatSupplierApi that the program's callers use (zdstender's talk
 * reports and sign results, zdsmaterial's price calculation import, contract references and contract sync).
 */
@RestController
@RequestMapping("/api/matSupplierApi")
public class MatSupplierApi {

    @Autowired
    private IMatSupplierService service;

    @PostMapping("/getAllByIds")
    public CommonResponse<List<MatSupplierVO>> getAllByIds(@RequestBody List<Long> ids) {
        // listByIds applies no dr condition, so deleted suppliers can be returned here, unlike the
        // name and credit code lookups.
        return CommonResponse.success("查询成功", BeanMapper.mapList(service.listByIds(ids), MatSupplierVO.class));
    }

    @GetMapping("/getOneById")
    public CommonResponse<MatSupplierVO> getOneById(@RequestParam("id") Long id) {
        // The entity from getById is mapped as is, so an unknown id is not reported as an error.
        return CommonResponse.success("查询成功", BeanMapper.map(service.getById(id), MatSupplierVO.class));
    }

    @PostMapping("/getAllByNames")
    public CommonResponse<List<MatSupplierVO>> getAllByNames(@RequestBody List<String> names) {
        // An empty names list returns an empty result without running a query, which avoids an IN
        // condition with no values.
        List<MatSupplierEntity> list = names.isEmpty() ? new ArrayList<>()
                : service.list(new QueryWrapper<MatSupplierEntity>().in("name", names).eq("dr", BaseVO.DR_UNDELETE));
        return CommonResponse.success("查询成功", BeanMapper.mapList(list, MatSupplierVO.class));
    }

    @GetMapping("/getByTenantId")
    public CommonResponse<MatSupplierVO> getByTenantId(@RequestParam("tenantId") Long tenantId) {
        return CommonResponse.success("查询成功", service.getByTenantId(tenantId));
    }

    @GetMapping("/getOneBySocialCreditCode")
    public CommonResponse<MatSupplierVO> getOneBySocialCreditCode(@RequestParam("socialCreditCode") String socialCreditCode) {
        List<MatSupplierEntity> list = service.list(new QueryWrapper<MatSupplierEntity>()
                .eq("social_credit_code", socialCreditCode).eq("dr", BaseVO.DR_UNDELETE));
        // Only the first match is returned when several suppliers share the code, and no match
        // gives success with null data.
        return CommonResponse.success("查询成功", list.isEmpty() ? null : BeanMapper.map(list.get(0), MatSupplierVO.class));
    }
}
