package com.lorlalio.business.zdssupplier.material.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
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
 * 物资供应商联系人接口: the paths of IMatLinkerApi that the program's callers use (zdstender's
 * talk documents, zdsmaterial's linker account consumer), answered as SubLinkerApi answers the sub linkers'.
 */
@RestController
@RequestMapping("/api/matLinkerApi")
public class MatLinkerApi {

    @Autowired
    private IMatLinkerService service;

    @Autowired
    private IMatSupplierService supplierService;

    @PostMapping("/queryLinkerByIds")
    public CommonResponse<List<MatLinkerVO>> queryLinkerByIds(@RequestBody List<Long> ids) {
        List<MatLinkerEntity> list = service.list(new QueryWrapper<MatLinkerEntity>().in("id", ids)
                .eq("dr", BaseVO.DR_UNDELETE).eq("date_type", BaseVO.DR_UNDELETE));
        if (list.isEmpty()) {
            return CommonResponse.error("查询失败，没有匹配的联系人信息");
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(list, MatLinkerVO.class));
    }

    @GetMapping("/getListBySupplierId")
    public CommonResponse<List<MatLinkerVO>> getListBySupplierId(@RequestParam("supplierId") Long supplierId) {
        List<MatLinkerEntity> list = service.list(new QueryWrapper<MatLinkerEntity>().eq("supplier_id", supplierId)
                .eq("dr", BaseVO.DR_UNDELETE).eq("date_type", BaseVO.DR_UNDELETE));
        return CommonResponse.success("查询成功", BeanMapper.mapList(list, MatLinkerVO.class));
    }

    /**
     * 开通协同账号: the supplier's coordination tenant first when it has none.
     */
    @PostMapping("/accCoordination")
    public CommonResponse<MatLinkerVO> accCoordination(@RequestBody MatLinkerVO linkerVO) {
        MatLinkerEntity linker = service.selectById(linkerVO.getId());
        MatSupplierEntity supplier = supplierService.selectById(linker.getSupplierId());
        if (!"1".equals(supplier.getCoordination())) {
            supplierService.createSupTenant(supplier);
        }
        return CommonResponse.success("开通成功", service.createSupAccount(linker, supplier.getTenant()));
    }
}
