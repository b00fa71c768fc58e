/*
 * Answers internal API calls about material-supplier linkers by querying IMatLinkerService with
 * MyBatis-Plus QueryWrapper conditions; each linker list query is limited to rows whose dr and
 * date_type equal BaseVO.DR_UNDELETE. The entrust lookup goes from an account's linker to the
 * linkers named on its entrust records through IMatLinkerEntrustService. Opening an account uses
 * IMatSupplierService to create the supplier's coordination tenant when it lacks one, then creates
 * the linker's account in that tenant.
 */
package com.lorlalio.business.zdssupplier.material.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerEntrustEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerEntrustService;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 物资供应商联系人接口: the paths of IMatLinkerApi that the program's callers use (zdstender's
 * talk documents, zdsmaterial's linker account consumer, the suppliers' side's order list), answered as SubLinkerApi
 * answers the sub linkers'.
 */
@RestController
@RequestMapping("/api/matLinkerApi")
public class MatLinkerApi {

    @Autowired
    private IMatLinkerService service;

    @Autowired
    private IMatSupplierService supplierService;

    @Autowired
    private IMatLinkerEntrustService entrustService;

    @PostMapping("/queryLinkerByIds")
    public CommonResponse<List<MatLinkerVO>> queryLinkerByIds(@RequestBody List<Long> ids) {
        // date_type is compared with DR_UNDELETE as well, so only rows whose date_type holds that
        // same value are returned.
        List<MatLinkerEntity> list = service.list(new QueryWrapper<MatLinkerEntity>().in("id", ids)
                .eq("dr", BaseVO.DR_UNDELETE).eq("date_type", BaseVO.DR_UNDELETE));
        // An id list that matches nothing gives an error response, not an empty success as in
        // getListBySupplierId.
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
     * 通过供应商联系人账号、供应商租户id，查询联系人及委托其办理的联系人: the account's linker first, then those it is entrusted by.
     */
    @GetMapping("/getEntrustUserIdAndTenant")
    public CommonResponse<List<MatLinkerVO>> getEntrustUserIdAndTenant(@RequestParam Long supUserId, @RequestParam Long tenantId) {
        List<MatLinkerEntity> list = service.list(new QueryWrapper<MatLinkerEntity>().eq("sup_user_id", supUserId).eq("tenant", tenantId)
                .eq("dr", BaseVO.DR_UNDELETE).eq("date_type", BaseVO.DR_UNDELETE));
        if (list.isEmpty()) {
            // No linker for that account and tenant gives a successful empty list.
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        // Keeps only the first matching linker, in a new mutable list so the entrusted linkers can
        // be appended. If several rows match, the database's order decides which one is kept.
        List<MatLinkerEntity> result = new ArrayList<>(list.subList(0, 1));
        // Entrust records are matched on linker_id and filtered on dr only. Their entrustId values
        // name the linkers that are added after the first.
        List<Long> entrustIds = entrustService.list(new QueryWrapper<MatLinkerEntrustEntity>().eq("linker_id", list.get(0).getId())
                .eq("dr", BaseVO.DR_UNDELETE)).stream().map(MatLinkerEntrustEntity::getEntrustId).collect(Collectors.toList());
        // An empty id list skips the second query, so the result then holds just the account's own
        // linker.
        if (!entrustIds.isEmpty()) {
            result.addAll(service.list(new QueryWrapper<MatLinkerEntity>().in("id", entrustIds)
                    .eq("dr", BaseVO.DR_UNDELETE).eq("date_type", BaseVO.DR_UNDELETE)));
        }
        return CommonResponse.success("查询成功", BeanMapper.mapList(result, MatLinkerVO.class));
    }

    /**
     * 开通协同账号: the supplier's coordination tenant first when it has none.
     */
    @PostMapping("/accCoordination")
    public CommonResponse<MatLinkerVO> accCoordination(@RequestBody MatLinkerVO linkerVO) {
        MatLinkerEntity linker = service.selectById(linkerVO.getId());
        MatSupplierEntity supplier = supplierService.selectById(linker.getSupplierId());
        // Any coordination value other than "1", null included, causes a tenant to be created
        // first.
        if (!"1".equals(supplier.getCoordination())) {
            supplierService.createSupTenant(supplier);
        }
        // The account is created in the tenant read from the same supplier object that
        // createSupTenant was given.
        return CommonResponse.success("开通成功", service.createSupAccount(linker, supplier.getTenant()));
    }
}
