/*
 * REST endpoints under /api/subSupplierApi that look up subcontractor archives by id list, single
 * id, tenant or social credit code. They map SupplierEntity rows to SupplierVO, and each wraps its
 * result in a success response.
 */
package com.lorlalio.business.zdssupplier.sub.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分包供应商接口: the paths of ISubSupplierApi that the program's callers use (zdstender's talk reports, sign
 * results and documents, zdsmaterial's subcontract invoices, references and contract sync).
 */
@RestController
@RequestMapping("/api/subSupplierApi")
public class SubSupplierApi {

    @Autowired
    private ISupplierService service;

    @PostMapping("/getAllByIds")
    public CommonResponse<List<SupplierVO>> getAllByIds(@RequestBody List<Long> ids) {
        // The ids are passed to listByIds as posted, and each resulting entity is mapped to a
        // SupplierVO.
        return CommonResponse.success("查询成功", BeanMapper.mapList(service.listByIds(ids), SupplierVO.class));
    }

    @GetMapping("/getOneById")
    public CommonResponse<SupplierVO> getOneById(@RequestParam("id") Long id) {
        return CommonResponse.success("查询成功", BeanMapper.map(service.selectById(id), SupplierVO.class));
    }

    @GetMapping("/getByTenantId")
    public CommonResponse<SupplierVO> getByTenantId(@RequestParam("tenantId") Long tenantId) {
        // Here the service already returns a SupplierVO, so no mapping is done in the controller.
        return CommonResponse.success("查询成功", service.getByTenantId(tenantId));
    }

    @GetMapping("/getOneBySocialCreditCode")
    public CommonResponse<SupplierVO> getOneBySocialCreditCode(@RequestParam("socialCreditCode") String socialCreditCode) {
        // Matches the credit code among undeleted rows only, where dr equals BaseVO.DR_UNDELETE.
        List<SupplierEntity> list = service.list(new QueryWrapper<SupplierEntity>()
                .eq("social_unified_credit_code", socialCreditCode).eq("dr", BaseVO.DR_UNDELETE));
        // No match yields success with null data. With several matches the first row is taken, and
        // the wrapper sets no ordering, so which row that is is not fixed by this query.
        return CommonResponse.success("查询成功", list.isEmpty() ? null : BeanMapper.map(list.get(0), SupplierVO.class));
    }
}
