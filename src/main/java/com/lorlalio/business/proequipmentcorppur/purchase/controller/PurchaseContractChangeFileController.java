/*
 * Attaches a file reference to an existing purchase-contract change record: the posted JSON names
 * the record by billId, its file id and online path are overwritten, and the saved entity is
 * echoed back.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IChangePurchaseContractService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/purchaseChangeFileUpdate/")
public class PurchaseContractChangeFileController {

    @Autowired
    private IChangePurchaseContractService changePurchaseContractService;

    @PostMapping("updateFileInfo")
    public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject updateData) {
        JSONObject resp = new JSONObject();
        ChangePurchaseContractEntity contract = changePurchaseContractService.selectById(updateData.getLong("billId"));
        // An unknown billId ends the request with an error, before any field is changed or saved.
        if (contract == null) {
            return CommonResponse.error("未找到对应的变更单据！");
        }
        // If fileId or fileOnlinePath is absent, fastjson returns null, which then replaces the
        // stored value.
        contract.setContractFileId(updateData.getLong("fileId"));
        contract.setContractFilePath(updateData.getString("fileOnlinePath"));
        changePurchaseContractService.saveOrUpdate(contract, false);
        resp.put("message", "合同文件信息更新成功");
        // The saved entity is returned so the caller can refresh its copy of the bill.
        resp.put("billData", contract);
        return CommonResponse.success("合同文件信息更新成功！", resp);
    }
}
