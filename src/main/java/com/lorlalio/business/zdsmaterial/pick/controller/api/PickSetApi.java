/*
 * Answers a supplier-side picker's scan of a store. It finds the employee's picker rows in the
 * project and looks up each row's subcontract for its code and name. It then asks the store
 * service for the stock of the materials each contract's subset allows, keeping only the scanned
 * store's rows. The class holds only injected services, so each request reads current data.
 */
package com.lorlalio.business.zdsmaterial.pick.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdsmaterial.pick.bean.ProSubPickerEntity;
import com.lorlalio.business.zdsmaterial.pick.bean.SubsetMaterialEntity;
import com.lorlalio.business.zdsmaterial.pick.mapper.ProSubPickerMapper;
import com.lorlalio.business.zdsmaterial.pick.service.ISubsetMaterialService;
import com.lorlalio.business.zdsstore.api.IStoreManageApi;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 领用设置接口: what a picker of the suppliers' side may take out of a store when it scans the store's code.
 */
@RestController
@RequestMapping("/api/pickset")
public class PickSetApi {

    @Autowired
    private ProSubPickerMapper pickerMapper;

    @Autowired
    private ISubContractService subContractService;

    @Autowired
    private ISubsetMaterialService subsetMaterialService;

    @Autowired
    private IStoreManageApi storeManageApi;

    /**
     * 扫码出库: the subcontracts of the project whose pick settings name the employee as a picker (contractList: the
     * picker row's id, contractId, contractCode, contractName, supplierId), each with the store's stock of the
     * materials its subset allows (surplusList).
     */
    @GetMapping("/scanOutStore")
    public CommonResponse<JSONObject> scanOutStore(@RequestParam Long projectId, @RequestParam Long storeId, @RequestParam Long employeeId) {
        List<JSONObject> contractList = new ArrayList<>();
        // Only live picker rows (dr 0) of this project and employee count; one item is built per
        // row, so an employee named twice on one contract yields two items.
        for (ProSubPickerEntity picker : pickerMapper.selectList(new QueryWrapper<ProSubPickerEntity>().eq("project_id", projectId)
                .eq("supplier_emp_id", employeeId).eq("dr", 0))) {
            // The contract may be missing; its code and name then go out as null instead of
            // failing the scan.
            SubContractEntity contract = subContractService.selectById(picker.getContractId());
            JSONObject item = new JSONObject();
            item.put("id", picker.getId());
            item.put("contractId", picker.getContractId());
            item.put("contractCode", contract == null ? null : contract.getBillCode());
            item.put("contractName", contract == null ? null : contract.getContractName());
            item.put("supplierId", picker.getSupplierId());
            // Stock is fetched per picker row, with at most one store call each.
            item.put("surplusList", surplus(projectId, storeId, picker.getContractId()));
            contractList.add(item);
        }
        JSONObject data = new JSONObject();
        data.put("projectId", projectId);
        data.put("storeId", storeId);
        data.put("contractList", contractList);
        return CommonResponse.success("查询成功！", data);
    }

    /** The store's stock of the materials that the contract's subset allows. */
    private List<SurplusVO> surplus(Long projectId, Long storeId, Long contractId) {
        // Collects the distinct material ids of the contract's live subset rows, each as a
        // SurplusVO asking for that material in this project; two subset rows for material 7 give
        // one request.
        List<SurplusVO> asked = subsetMaterialService.list(new QueryWrapper<SubsetMaterialEntity>().eq("contract_id", contractId).eq("dr", 0))
                .stream().map(SubsetMaterialEntity::getMaterialId).distinct().map(materialId -> {
                    SurplusVO vo = new SurplusVO();
                    vo.setProjectId(projectId);
                    vo.setMaterialId(materialId);
                    return vo;
                }).collect(Collectors.toList());
        // With no allowed materials the store service is not called and the list is empty.
        if (asked.isEmpty()) {
            return new ArrayList<>();
        }
        CommonResponse<List<SurplusVO>> resp = storeManageApi.querySurplusBatch(asked);
        // A failed response or missing data yields an empty list, so the scan still answers;
        // otherwise the batch covers the whole project and only rows whose storeId equals the
        // scanned store are kept, with storeId first so rows lacking a store are dropped.
        return !resp.isSuccess() || resp.getData() == null ? new ArrayList<>()
                : resp.getData().stream().filter(row -> storeId.equals(row.getStoreId())).collect(Collectors.toList());
    }
}
