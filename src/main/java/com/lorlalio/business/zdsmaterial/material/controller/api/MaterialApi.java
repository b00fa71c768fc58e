/*
 * Exposes two POST endpoints that pass lists sent from business bills straight to the material
 * service: one adds materials from detail VOs, the other removes materials by source record id.
 * Both wrap the service result in a success response without checking it.
 */
package com.lorlalio.business.zdsmaterial.material.controller.api;

import com.lorlalio.business.zdsmaterial.material.service.IMaterialService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Internal API for materials (IZDSMaterialApi): the new materials that business bills send.
 */
@RestController
@RequestMapping("/api/zdsMaterial")
public class MaterialApi {

    @Autowired
    private IMaterialService service;

    /**
     * 接收业务单据发送的物资明细
     */
    @PostMapping("/addNewMaterialsFromBill")
    CommonResponse<List<MaterialVO>> addNewMaterialsFromBill(@RequestBody List<MaterialVO> list) {
        return CommonResponse.success("操作成功！", service.addNewMaterialsFromBill(list));
    }

    /**
     * 删除业务单据推送的物资信息
     */
    @PostMapping("/deleteMaterialsFromBill")
    CommonResponse<List<MaterialVO>> deleteMaterialsFromBill(@RequestBody List<Long> sourceIds) {
        // The argument holds source record ids, not material ids; the MaterialVO list the service
        // returns is echoed to the caller.
        return CommonResponse.success("操作成功！", service.deleteMaterialsFromBill(sourceIds));
    }
}
