/*
 * Exposes a POST endpoint that attaches a contract file to an existing change bill. It reads
 * billId and fileId from the JSON body, loads the bill through the change service, sets the file
 * id and saves it. The updated bill is then returned inside the response data under "billData".
 */
package com.lorlalio.business.proequipmentcorprent.rent.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractChangeService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/changeFileUpdate/")
public class RentContractChangeFileController {

    @Autowired
    private IRentContractChangeService changeService;

    @PostMapping("updateFileInfo")
    public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject updateData){
        JSONObject resp = new JSONObject();
        RentContractChangeEntity contract = changeService.selectById(updateData.getLong("billId"));
        if (contract == null) {
            return CommonResponse.error("未找到对应的变更单据！");
        }
        // If the body has no fileId, fastjson's getLong returns null, so null is set as the file
        // id and saved.
        contract.setContractFileId(updateData.getLong("fileId"));
        changeService.saveOrUpdate(contract, false);
        resp.put("message", "合同文件信息更新成功");
        resp.put("billData",contract);
        return CommonResponse.success("合同文件信息更新成功！", resp);
    }

}
