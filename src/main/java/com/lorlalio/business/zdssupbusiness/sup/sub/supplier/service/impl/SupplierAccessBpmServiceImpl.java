/*
 * Hooks for the approval flow of supplier access bills; each hook that acts first loads the bill
 * by id through the access service. Before submit, it requires non-empty linker, bank and manager
 * lists, and a file id on every attachment present. After approval, it pushes the bill and turns a
 * non-blank result into an exception. The other hooks return success without doing anything.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierAccess")
public class SupplierAccessBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ISupplierAccessService service;

    /**
     * Checks run in a fixed order and the first failure is returned as an error response. A bill
     * with neither linkers nor bank rows reports only the linker message.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierAccessEntity entity = service.selectById(billId);
        if(CollectionUtil.isEmpty(entity.getLinkerList())){
            return  CommonResponse.error("联系人必须录入一人!");
        }
        if(CollectionUtil.isEmpty(entity.getBankList())){
            return CommonResponse.error("必须有一条银行信息!");
        }
        if(CollectionUtil.isEmpty(entity.getManagerList())){
            return CommonResponse.error("项目经理必须有一条!");
        }
        // When there are no attachments this check is skipped. Otherwise the first attachment
        // without a file id ends the loop with an error.
        if(CollectionUtil.isNotEmpty(entity.getAttachesList())){
            List<SupplierAccessAttachesEntity> attachesList = entity.getAttachesList();
            for (SupplierAccessAttachesEntity attache : attachesList) {
                if(null == attache.getFileId()){
                    return  CommonResponse.error("附件信息附件必须上传!");
                }
            }
        }
        return CommonResponse.success();
    }

    /**
     * This hook and the ones below have no checks of their own and always return success.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The pushBill result is read as an error message. Null or blank means success; any other text
     * is thrown as a BusinessException instead of being returned as an error response.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierAccessEntity entity = service.selectById(billId);
        String s = service.pushBill(entity);
        if(StringUtils.isNotBlank(s)){
            throw new BusinessException(s);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
