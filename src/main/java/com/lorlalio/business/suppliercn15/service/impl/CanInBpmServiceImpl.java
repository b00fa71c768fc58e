/*
 * Runs the workflow hooks for supplier admission bills. Most before and after hooks return success
 * without touching the bill, and both approval-withdrawal hooks return an error. After approval,
 * the bill and its child lists are loaded and turned into a SupplierVO, which is sent to the
 * supplier API as UTF-8 JSON bytes. A "tempTurn" bill that names a temporary supplier converts
 * that supplier through updateTempToNormal; any other bill is pushed as a new supplier through
 * pushSupplierToShare. The API's response is logged and becomes the hook's result.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.suppliercn15.bean.CanInAuthEntity;
import com.lorlalio.business.suppliercn15.bean.CanInEntity;
import com.lorlalio.business.suppliercn15.bean.CanInFileEntity;
import com.lorlalio.business.suppliercn15.service.ICanInService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.vo.SupplierAccessCertificateVO;
import com.lorlalio.foundation.share.vo.SupplierAuthVO;
import com.lorlalio.foundation.share.vo.SupplierBankVO;
import com.lorlalio.foundation.share.vo.SupplierCertVO;
import com.lorlalio.foundation.share.vo.SupplierCoreTeamVO;
import com.lorlalio.foundation.share.vo.SupplierFileVO;
import com.lorlalio.foundation.share.vo.SupplierVO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "canIn", so lookups of that name resolve to this implementation.
 */
@Service("canIn")
public class CanInBpmServiceImpl implements ICommonBusinessService {

    /**
     * Reads the temporary supplier and receives both kinds of write built after approval.
     */
    @Autowired
    private IProSupplierApi supplierApi;

    /**
     * Loads the admission bill by id, including the child lists copied into the supplier.
     */
    @Autowired
    private ICanInService service;


    /**
     * Supplies the applying organisation's name when the bill carries none.
     */
    @Autowired
    private IOrgApi orgApi;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * This hook and the next seven return success without reading or changing the bill; only
     * afterApprovalProcessor does work.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId,
                                                      Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is read fresh here, and both branches below build their payload from it.
        CanInEntity entity = service.selectById(billId);
        // Both conditions must hold. For example, a "tempTurn" bill whose tempSupplierId is null
        // takes the else branch and is pushed as a new supplier.
        if("tempTurn".equals(entity.getLevelType()) && entity.getTempSupplierId() != null){
            CommonResponse<SupplierDTO> resp = supplierApi.selectById(entity.getTempSupplierId());
            // A failed lookup stops the hook with the API message, and nothing is written.
            if(!resp.isSuccess()){
                return CommonResponse.error("查询临时供应商失败:"+resp.getMsg());
            }
            SupplierDTO supplierDTO = resp.getData();
            // Starts from the stored temporary supplier, so any field not overwritten below keeps
            // its stored value.
            SupplierVO supplierVO = BeanMapper.map(supplierDTO, SupplierVO.class);
            // Each child list is copied only when non-empty. A null or empty list on the bill
            // leaves the corresponding VO list as mapped from the DTO. Every copied item gets pid
            // set to the temporary supplier's id, which ties it to the supplier being converted.
            if (ListUtil.isNotEmpty(entity.getCanInFileList())) {
                List<CanInFileEntity> canInFileList = entity.getCanInFileList();
                List<SupplierFileVO> supplierFileList = BeanMapper.mapList(canInFileList, SupplierFileVO.class);
                supplierFileList.forEach(e -> {
                    e.setPid(supplierDTO.getId());
                });
                supplierVO.setCanInFileList(supplierFileList);
            }
            if (ListUtil.isNotEmpty(entity.getCanInAuthList())) {
                List<CanInAuthEntity> canInAuthList = entity.getCanInAuthList();
                List<SupplierAuthVO> supplierAuthList = BeanMapper.mapList(canInAuthList, SupplierAuthVO.class);
                supplierAuthList.forEach(e -> {
                    e.setPid(supplierDTO.getId());
                });
                supplierVO.setCanInAuthList(supplierAuthList);
            }

            if (ListUtil.isNotEmpty(entity.getCanInCoreTeamList())) {
                List<SupplierCoreTeamVO> canInCoreTeamList = BeanMapper.mapList(entity.getCanInCoreTeamList(), SupplierCoreTeamVO.class);
                canInCoreTeamList.forEach(e -> {
                    e.setPid(supplierDTO.getId());
                });
                supplierVO.setCanInCoreTeamList(canInCoreTeamList);
            }
            if (ListUtil.isNotEmpty(entity.getCanInBankList())) {
                List<SupplierBankVO> supplierBankList = BeanMapper.mapList(entity.getCanInBankList(), SupplierBankVO.class);
                supplierBankList.forEach(e -> {
                    e.setPid(supplierDTO.getId());
                });
                supplierVO.setCanInBankList(supplierBankList);
            }
            if (ListUtil.isNotEmpty(entity.getCanInCertList())) {
                List<SupplierCertVO> canInCertList = BeanMapper.mapList(entity.getCanInCertList(), SupplierCertVO.class);
                canInCertList.forEach(e -> {
                    e.setPid(supplierDTO.getId());
                });
                supplierVO.setCanInCertList(canInCertList);
            }

            // Access certificates are linked through accessId rather than pid.
            if (ListUtil.isNotEmpty(entity.getCanInAccessCertificateEntityList())) {
                List<SupplierAccessCertificateVO> canInAccessCertificateEntityList = BeanMapper.mapList(entity.getCanInAccessCertificateEntityList(), SupplierAccessCertificateVO.class);
                canInAccessCertificateEntityList.forEach(e -> {
                    e.setAccessId(supplierDTO.getId());
                });
                supplierVO.setCanInAccessCertificateEntityList(canInAccessCertificateEntityList);
            }
            // Marks the converted record as no longer temporary ("否" is "no").
            supplierVO.setTempSupplier("否");

            // The organisation lookup runs only when the bill's name is empty. When the lookup
            // fails, the name mapped from the DTO stays.
            if(StringUtils.isEmpty(entity.getApplyOrgName())){
                CommonResponse<OrgVO> respOrg = orgApi.detailById(entity.getApplyOrgId());
                if(respOrg.isSuccess()){
                    supplierVO.setApplyOrgName(respOrg.getData().getName());
                }
            }
            // Registered capital is held as text on the bill. An empty value becomes null, and
            // text such as "500.00" becomes BigDecimal 500.00. Non-numeric text would throw
            // NumberFormatException out of the hook.
            supplierVO.setRegisteredCapital(StringUtils.isNotEmpty(entity.getRegisteredCapital())?new BigDecimal(entity.getRegisteredCapital()):null);
            supplierVO.setActualRegisterMny(entity.getActualRegisterMny());

            // Bill values override the temporary supplier's values for these fields. The taxpayer
            // type fills both the type and the type-name fields, and the legal person fills both
            // legalPerson and legal.
            supplierVO.setStoreLevel(entity.getStoreLevel());
            supplierVO.setLevelType(entity.getLevelType());
            supplierVO.setRegisterStatus(entity.getRegisterStatus());
            supplierVO.setLegalPerson(entity.getLegalPerson());
            supplierVO.setLegal(entity.getLegalPerson());
            supplierVO.setEnterpriseNatureName(entity.getEnterpriseNatureName());
            supplierVO.setAreaName(entity.getAreaName());
            supplierVO.setTaxpayerType(entity.getTaxpayerType());
            supplierVO.setTaxPayerTypeName(entity.getTaxpayerType());

            supplierVO.setServiceSupplier(entity.getServiceSupplier());
            supplierVO.setServiceContentId(entity.getServiceContentId());
            supplierVO.setMaterialSupplier(entity.getMaterialSupplier());
            supplierVO.setMaterialContentId(entity.getMaterialContentId());
            supplierVO.setProjectSupplier(entity.getProjectSupplier());
            supplierVO.setProjectContentId(entity.getProjectContentId());
            supplierVO.setServiceCategory(entity.getServiceCategory());

            supplierVO.setApplyOrgId(entity.getApplyOrgId());
            // An empty register time is set to null explicitly rather than left as mapped from the
            // DTO; text is parsed in year-month-day form.
            try {
                supplierVO.setRegisterTime(StringUtils.isNotEmpty(entity.getRegisterTime())?DateFormatUtil.parseDate("yyyy-MM-dd", entity.getRegisterTime()):null);
            } catch (ParseException e) {
                // an unparsable date leaves the register time unset
            }
            // Serialised with fastjson, then encoded to UTF-8 bytes. The API response is returned
            // unchanged, so a failure reported by the API becomes the hook's failure.
            CommonResponse<String> response = supplierApi.updateTempToNormal(JSONObject.toJSONString(supplierVO).getBytes(StandardCharsets.UTF_8));
            logger.info("CanInEntity id = {} ,更新临时供应商生成正式供应商库结果：{}",billId,JSONObject.toJSONString(response));
            return response;
        }else{
            // The raw text is kept aside and cleared on the loaded entity before mapping, so the
            // mapper never copies it. It is parsed into the VO separately below.
            String dateStr = entity.getRegisterTime();
            entity.setRegisterTime(null);
            SupplierVO supplierVO = BeanMapper.map(entity, SupplierVO.class);
            if(StringUtils.isNotEmpty(dateStr)) {
                try {
                    // A parse failure is logged, the register time stays unset, and the push still
                    // goes ahead.
                    supplierVO.setRegisterTime(DateFormatUtil.parseDate("yyyy-MM-dd", dateStr));
                } catch (ParseException e) {
                    logger.error("日期转换异常",e);
                }
            }
            // Same rule as the conversion branch: the organisation is looked up only when the bill
            // has no name, and a failed lookup leaves the mapped value.
            if(StringUtils.isEmpty(entity.getApplyOrgName())){
                CommonResponse<OrgVO> respOrg = orgApi.detailById(entity.getApplyOrgId());
                if(respOrg.isSuccess()){
                    supplierVO.setApplyOrgName(respOrg.getData().getName());
                }
            }

            // These explicit sets repeat the ones in the conversion branch, so both paths send the
            // same values for these fields whatever the mapper copied.
            supplierVO.setApplyOrgId(entity.getApplyOrgId());
            supplierVO.setStoreLevel(entity.getStoreLevel());
            supplierVO.setLevelType(entity.getLevelType());
            supplierVO.setRegisterStatus(entity.getRegisterStatus());
            supplierVO.setLegalPerson(entity.getLegalPerson());
            supplierVO.setLegal(entity.getLegalPerson());
            supplierVO.setEnterpriseNatureName(entity.getEnterpriseNatureName());
            supplierVO.setAreaName(entity.getAreaName());
            supplierVO.setTaxpayerType(entity.getTaxpayerType());
            supplierVO.setTaxPayerTypeName(entity.getTaxpayerType());

            supplierVO.setServiceSupplier(entity.getServiceSupplier());
            supplierVO.setServiceContentId(entity.getServiceContentId());
            supplierVO.setMaterialSupplier(entity.getMaterialSupplier());
            supplierVO.setMaterialContentId(entity.getMaterialContentId());
            supplierVO.setProjectSupplier(entity.getProjectSupplier());
            supplierVO.setProjectContentId(entity.getProjectContentId());
            supplierVO.setServiceCategory(entity.getServiceCategory());
            // A newly pushed supplier always carries these fixed values: personal "e", not
            // coordinated, not in exception, in store, exception state "normal" and risk level
            // "none".
            supplierVO.setPersonal("e");
            supplierVO.setCoordination(false);
            supplierVO.setInException(false);
            supplierVO.setInStore(true);
            supplierVO.setExceptionState("normal");
            supplierVO.setRiskLevel("none");

            // Sent the same way as the conversion. The response is logged against the bill id and
            // returned as the hook's result.
            CommonResponse<String> response = supplierApi.pushSupplierToShare(JSONObject.toJSONString(supplierVO).getBytes(StandardCharsets.UTF_8));
            logger.info("CanInEntity id = {} ,推送供应商库结果：{}",billId,JSONObject.toJSONString(response));
            return response;
        }
    }

    /**
     * Both withdrawal hooks return an error whose message says approval withdrawal is not
     * supported, so this bill type cannot be un-approved through them.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("不支持弃审");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("不支持弃审");
    }
}
