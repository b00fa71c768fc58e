/*
 * getSignedFileInfo fetches a bill's attachments whose source type is signedFile, in desc order.
 * It stores the first one's id and online path on either a change bill or a contract, then answers
 * with a JSON object. The isContract argument picks which table is written, and the JSON tells the
 * caller whether anything was written.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IChangeService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractFileService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 签章完成的合同文件记到单据上：合同（type contract）或变更（type contractChange）的最新签章文件
 * （文件服务中来源类型 signedFile 的附件）成为单据的合同文件。
 */
@Service("contractFileService")
public class ContractFileServiceImpl implements IContractFileService {

    private static final String SIGNED_FILE_SOURCE_TYPE = "signedFile";

    @Autowired
    private IContractService contractService;
    @Autowired
    private IChangeService changeService;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public JSONObject getSignedFileInfo(Long id, String isContract) {
        JSONObject result = new JSONObject();
        // The bill type is left null, and the same id serves as the source id for either kind of
        // bill.
        CommonResponse<List<AttachmentVO>> files = attachmentApi.queryListBySourceId(id, null, SIGNED_FILE_SOURCE_TYPE, "desc");
        // A failed call and an empty list are handled alike: nothing is saved and no exception is
        // thrown.
        if (!files.isSuccess() || CollectionUtils.isEmpty(files.getData())) {
            result.put("updated", false);
            return result;
        }
        AttachmentVO signed = files.getData().get(0);
        // Only the exact text contractChange selects the change bill; any other value, null
        // included, goes to the contract branch.
        if ("contractChange".equals(isContract)) {
            ChangeEntity change = changeService.selectById(id);
            if (change == null) {
                // A missing bill throws, unlike a missing file, which only returns updated=false.
                throw new BusinessException("变更单不存在");
            }
            change.setContractFileId(signed.getId());
            change.setContractFilePath(signed.getOnlinePath());
            changeService.saveOrUpdate(change, false);
        } else {
            ContractEntity contract = contractService.selectById(id);
            if (contract == null) {
                throw new BusinessException("合同不存在");
            }
            contract.setContractFileId(signed.getId());
            contract.setContractFilePath(signed.getOnlinePath());
            contractService.saveOrUpdate(contract, false);
        }
        // fileId and filePath appear only when updated is true.
        result.put("updated", true);
        result.put("fileId", signed.getId());
        result.put("filePath", signed.getOnlinePath());
        return result;
    }
}
