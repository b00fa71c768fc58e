/*
 * Records contract file references on temporary rental contract bills through two REST endpoints.
 * One loads a contract by the posted billId, overwrites its contract file id and online path, and
 * saves it. The other asks the signature service for a bill's signed files, takes the first one,
 * and stores its file id on either the contract or its change record depending on billType. It
 * then returns that file's id and paths. Both endpoints read and write only through the injected
 * services.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractChangeService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractService;
import com.lorlalio.business.signaturemanage.api.ISignatureManageApi;
import com.lorlalio.business.signaturemanage.vo.SignMgrPreviewVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/temporaryContractFileUpdate/")
public class TemporaryContractFileController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Loads and saves temporary contracts, and is used by both endpoints.
     */
    @Autowired
    private ITemporaryContractService contractService;

    /**
     * Source of signed-file previews; it is queried by bill id only.
     */
    @Autowired
    private ISignatureManageApi signatureManageApi;

    /**
     * Used instead of the contract service when billType is not "contract".
     */
    @Autowired
    private ITemporaryContractChangeService changeService;

    /**
     * 更新合同文件信息
     * @param updateData
     * @return
     */
    @PostMapping("updateFileInfo")
    public CommonResponse<JSONObject> updateFileInfo(@RequestBody JSONObject updateData){
        JSONObject resp = new JSONObject();
        logger.info("@@@@@@@@@@@@@", updateData.getLong("billId"));
        // A billId with no matching contract returns an error, and nothing is saved.
        TemporaryContractEntity contract = contractService.selectById(updateData.getLong("billId"));
        if (contract == null) {
            return CommonResponse.error("未找到对应的合同单据！");
        }

        // Both values are copied as posted; a missing key sets the field to null, because fastjson
        // getters return null for absent keys.
        contract.setContractFileId(updateData.getLong("fileId"));
        contract.setContractFile(updateData.getString("fileOnlinePath"));
        contractService.saveOrUpdate(contract, false);
        resp.put("message", "合同文件信息更新成功");
        // The saved entity is echoed back so the caller sees the new file fields.
        resp.put("billData", contract);
        return CommonResponse.success("合同文件信息更新成功！", resp);
    }

    /**
     * 获取签章文件信息
     * @param billId
     * @param billType
     * @return
     */
    @GetMapping("getSignedFileInfo")
    public CommonResponse<JSONObject> getSignedFileInfo(@RequestParam("billId") Long billId, @RequestParam("billType") String billType){
        JSONObject resp = new JSONObject();
        // Only files whose signature status equals the signed code are requested; billType is
        // never sent to the signature service.
        CommonResponse<List<SignMgrPreviewVO>> signResp = signatureManageApi.previewContract(billId, Arrays.asList(SignatureStatusEnum.已签章.getCode()));
        if(!signResp.isSuccess()){
            logger.error("获取单据id-{}，billType-{}签章文件信息失败: {}", billId, billType, signResp.getMsg());
            return CommonResponse.error("获取合同签章文件信息失败!");
        }

        List<SignMgrPreviewVO> fileList = signResp.getData();
        // A null or empty list ends here, before any record is touched.
        if(CollectionUtils.isEmpty(fileList)){
            return CommonResponse.error("为获取到合同签章文件信息！");
        }

        // When several signed files come back, only the first in the returned order is used.
        SignMgrPreviewVO signedFileInfo = signResp.getData().get(0);
        // 根据单据类型判断，合同或变更合同
        if("contract".equals(billType)){
            TemporaryContractEntity contract = contractService.selectById(billId);
            contract.setSignedFileId(signedFileInfo.getFileId());
            contractService.saveOrUpdate(contract, false);
        }else{
            TemporaryContractChangeEntity contractChange = changeService.selectById(billId);
            contractChange.setSignedFileId(signedFileInfo.getFileId());
            changeService.saveOrUpdate(contractChange, false);
        }

        // The VO's truePath is returned under the key fileTruePath, next to filePath.
        resp.put("fileId", signedFileInfo.getFileId());
        resp.put("filePath", signedFileInfo.getFilePath());
        resp.put("fileTruePath", signedFileInfo.getTruePath());
        return CommonResponse.success("查询成功！", resp);
    }
}
