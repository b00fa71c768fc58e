/*
 * Server side of the three IRentReceiptsApi calls. Each POST compares the type string with
 * RentReceiptsEnum names and routes the JSON to the matching rent service. receiptsSync converts
 * the body to SupRentOrderVO, RentEquipmentStartEntity or RentSettlementEntity. delReceipts
 * accepts only the start-bill and settlement types. updateEquipmentState converts an array into
 * RentParameterEntity rows. An unknown type gets an error response rather than an exception, and
 * the methods share no state beyond the injected services.
 */
package com.lorlalio.business.order.controller.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.order.enums.RentReceiptsEnum;
import com.lorlalio.business.order.service.IRentOrderService;
import com.lorlalio.business.order.vo.RentOrderVO;
import com.lorlalio.business.order.vo.SupRentOrderVO;
import com.lorlalio.business.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.business.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.rent.bean.RentParameterEntity;
import com.lorlalio.business.rent.bean.RentSettlementEntity;
import com.lorlalio.business.rent.service.IRentEquipmentStartService;
import com.lorlalio.business.rent.service.IRentParameterDetailService;
import com.lorlalio.business.rent.service.IRentParameterService;
import com.lorlalio.business.rent.service.IRentSettlementService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * IRentReceiptsApi 的路径：设备公司租给项目的设备的单据回到项目：订单的接收情况由租赁订单的 updateReceived 写回（并告知其发布人），启用单与租赁合同结算单
 * 作为项目的单据保存（同一单据再推时替换，撤回时删除），设备台账的设备状态随设备公司的台账。
 */
@RestController
@RequestMapping("/api/rentReceipts")
public class RentReceiptsApi {

    @Autowired
    private IRentOrderService rentOrderService;
    @Autowired
    private IRentEquipmentStartService rentEquipmentStartService;
    @Autowired
    private IRentSettlementService rentSettlementService;
    @Autowired
    private IRentParameterService rentParameterService;
    @Autowired
    private IRentParameterDetailService rentParameterDetailService;

    @PostMapping("/receiptsSync")
    public CommonResponse<String> receiptsSync(@RequestBody JSONObject json, @RequestParam("type") String type) {
        // Calling equals on the enum name means a null type cannot throw here and ends in the
        // unknown-type branch.
        if (RentReceiptsEnum.租赁订单.getName().equals(type)) {
            // The order itself is not saved in this method. updateReceived takes the converted
            // SupRentOrderVO, and its failure message becomes the error of this response.
            CommonResponse<RentOrderVO> received = rentOrderService.updateReceived(json.toJavaObject(SupRentOrderVO.class));
            if (!received.isSuccess()) {
                return CommonResponse.error(received.getMsg());
            }
        } else if (RentReceiptsEnum.启用单.getName().equals(type)) {
            // Start bills and settlements are saved straight from the JSON with no result check,
            // so only an exception stops the success reply.
            rentEquipmentStartService.saveOrUpdate(json.toJavaObject(RentEquipmentStartEntity.class), false);
        } else if (RentReceiptsEnum.租赁合同结算单.getName().equals(type)) {
            rentSettlementService.saveOrUpdate(json.toJavaObject(RentSettlementEntity.class), false);
        } else {
            // For example, type "rentOrderX" returns the error 未知的单据类型：rentOrderX.
            return CommonResponse.error("未知的单据类型：" + type);
        }
        return CommonResponse.success("同步成功！");
    }

    @PostMapping("/delReceipts")
    public CommonResponse<String> delReceipts(@RequestParam("id") Long id, @RequestParam("type") String type) {
        // rentOrder has no delete branch here, so deleting an order through this path returns the
        // unknown-type error.
        if (RentReceiptsEnum.启用单.getName().equals(type)) {
            rentEquipmentStartService.delById(id);
        } else if (RentReceiptsEnum.租赁合同结算单.getName().equals(type)) {
            rentSettlementService.delById(id);
        } else {
            return CommonResponse.error("未知的单据类型：" + type);
        }
        return CommonResponse.success("删除成功！");
    }

    /**
     * 设备公司台账的设备（同一 id 为项目台账的设备）按其状态保存；delFlag 为真（启用单弃审，设备回到待启用）时项目台账上这些设备的
     * 状态记录一并去掉
     */
    @PostMapping("/updateEquipmentState")
    public CommonResponse<String> updateEquipmentState(@RequestBody JSONArray equipments, @RequestParam("delFlag") Boolean delFlag) {
        // Each element is converted and saved on its own, in array order. An empty array saves
        // nothing and still reports success.
        for (RentParameterEntity row : equipments.toJavaList(RentParameterEntity.class)) {
            // Boolean.TRUE.equals treats a null delFlag as false, so the detail rows are kept.
            if (Boolean.TRUE.equals(delFlag)) {
                // Removes every detail row whose parameterId is this equipment's id before the row
                // is saved.
                rentParameterDetailService.remove(new LambdaQueryWrapper<RentParameterDetailEntity>()
                        .eq(RentParameterDetailEntity::getParameterId, row.getId()), false);
                // Setting the list to null means the saveOrUpdate below receives no detail rows
                // from the incoming JSON for this equipment. When delFlag is false, the row is
                // saved with whatever detail list the JSON carried.
                row.setRentParameterDetailList(null);
            }
            rentParameterService.saveOrUpdate(row, false);
        }
        return CommonResponse.success("设备状态更新成功！");
    }
}
