/*
 * Exposes a POST endpoint that attaches an uploaded contract file to an existing change bill. It
 * loads the bill by the request's billId through the change service, copies the one fileId and
 * fileOnlinePath into both the plain and highlight file fields, saves it, and returns the updated
 * bill in a JSON payload.
 */
package com.lorlalio.business.steelstructure.proother.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherChangeEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherChangeService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/prootherchangeFileUpdate/")
public class ProotherContractChangeFileController {
    @Autowired
    private IProotherChangeService changeService;
    @PostMapping("updateFileInfo")
    public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject updateData) {
        JSONObject resp = new JSONObject();
        ProotherChangeEntity contract = changeService.selectById(updateData.getLong("billId"));
        // An unknown billId ends the request with an error before any field changes or any save
        // happens.
        if (contract == null) {
            return CommonResponse.error("未找到对应的变更单据！");
        }
        contract.setContractFileId(updateData.getLong("fileId"));
        // The same id and path go into the plain and highlight fields, so both copies match after
        // this call.
        contract.setContractFileHighlightId(updateData.getLong("fileId"));
        contract.setContractFilePath(updateData.getString("fileOnlinePath"));
        contract.setContractFileHighlightPath(updateData.getString("fileOnlinePath"));
        changeService.saveOrUpdate(contract, false);
        resp.put("message", "合同文件信息更新成功");
        // The reply carries the entity as modified here.
        resp.put("billData", contract);
        return CommonResponse.success("合同文件信息更新成功！", resp);
    }


}
