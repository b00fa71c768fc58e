/*
 * Exposes a POST endpoint that attaches an uploaded contract file to an existing contract change
 * bill. It loads the bill by the request's billId through the change service, copies the file id
 * and online path into both the plain and the highlighted file fields, saves the bill through
 * saveOrUpdate with false, and returns the updated bill.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/promaterialchangeFileUpdate/")
public class PromaterialContractChangeFileController {

    @Autowired
    private IPromaterialContractChangeService changeService;

    /**
     * 更新合同文件信息
     *
     * @param updateData
     * @return
     */
    @PostMapping("updateFileInfo")
    public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject updateData) {
        // 声明返回信息
        JSONObject resp = new JSONObject();

        // 查询对应的合同信息
        PromaterialContractChangeEntity contract = changeService.selectById(updateData.getLong("billId"));
        // No bill matches billId, so an error response is returned and nothing is saved.
        if (contract == null) {
            return CommonResponse.error("未找到对应的变更单据！");
        }
        // 更新合同文件信息
        contract.setContractFileId(updateData.getLong("fileId"));
        // The highlighted-file fields take the same fileId and fileOnlinePath as the plain ones,
        // so after this call both point to one file.
        contract.setContractFileHighlightId(updateData.getLong("fileId"));
        contract.setContractFilePath(updateData.getString("fileOnlinePath"));
        contract.setContractFileHighlightPath(updateData.getString("fileOnlinePath"));

        // 保存合同数据
        changeService.saveOrUpdate(contract, false);

        // 组装返回结果
        resp.put("message", "合同文件信息更新成功");
        // The response carries the updated entity under billData, next to the message.
        resp.put("billData", contract);

        return CommonResponse.success("合同文件信息更新成功！", resp);
    }
}
