/*
 * Applies an approved change bill to the project record it points at and keeps a history copy of
 * that record's earlier values. beforeApprovalProcessor sets the source project's change status to
 * 2 and stamps its last submit date. afterApprovalProcessor copies the change bill's fields onto
 * the project while keeping the project's identity and bill fields. It then saves a history row
 * built from the project as loaded and stamps the change bill's effective date. Both throw
 * BusinessException when the change bill, its infoSourceId or the source project is missing; the
 * other hooks return success.
 */
package com.lorlalio.business.contractbase.home.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoChangeEntity;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoChangeHisEntity;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoEntity;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoChangeHisService;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoChangeService;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目变更表 服务实现类
 *
 */
@Service("portalProjectInfoChange")
public class PortalProjectInfoChangeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Holds the project records that change bills point to through infoSourceId.
     */
    @Autowired
    private IPortalProjectInfoService infoService;

    @Autowired
    private IPortalProjectInfoChangeService service;

    /**
     * Receives one history row per applied change.
     */
    @Autowired
    private IPortalProjectInfoChangeHisService hisService;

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
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PortalProjectInfoChangeEntity changeEntity = service.selectById(billId);
        if(changeEntity == null){
            throw new BusinessException("单据已被删除");
        }
        Long infoSourceId = changeEntity.getInfoSourceId();
        if(infoSourceId == null){
            throw new BusinessException("源项目信息缺失");
        }
        PortalProjectInfoEntity infoEntity = infoService.selectById(infoSourceId);
        if(infoEntity == null){
            throw new BusinessException("查询源项目信息失败");
        }
        // Formatting today's date and parsing it back yields today at midnight, dropping the time
        // of day; the catch falls back to the full current time if parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(new Date());
        infoEntity.setChangeStatus(2);
        try {
            infoEntity.setLastSubmitDate(sdf.parse(format));
        } catch (ParseException e) {
            infoEntity.setLastSubmitDate(new Date());
        }
        infoService.updateById(infoEntity);

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PortalProjectInfoChangeEntity changeEntity = service.selectById(billId);
        if(changeEntity == null){
            throw new BusinessException("单据已被删除");
        }
        Long infoSourceId = changeEntity.getInfoSourceId();
        if(infoSourceId == null){
            throw new BusinessException("源项目信息缺失");
        }
        PortalProjectInfoEntity infoEntity = infoService.selectById(infoSourceId);
        // The copy starts from the change bill, so each mapped field it holds replaces the
        // project's value; the lines below restore the project's own id, version, bill code, bill
        // state, change id and last submit date.
        PortalProjectInfoEntity infoChangeEntity = BeanMapper.map(changeEntity, PortalProjectInfoEntity.class);
        if(infoEntity == null){
            throw new BusinessException("查询源项目信息失败");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(new Date());
        infoChangeEntity.setChangeStatus(2);
        infoChangeEntity.setId(infoEntity.getId());
        infoChangeEntity.setVersion(infoEntity.getVersion());
        infoChangeEntity.setBillCode(infoEntity.getBillCode());
        infoChangeEntity.setBillState(infoEntity.getBillState());
        infoChangeEntity.setChangeId(infoEntity.getChangeId());
        infoChangeEntity.setLastSubmitDate(infoEntity.getLastSubmitDate());
        try {
            infoChangeEntity.setLastEffectuateDate(sdf.parse(format));
        } catch (ParseException e) {
            infoChangeEntity.setLastEffectuateDate(new Date());
        }
        logger.info("项目信息更新信息:" + JSON.toJSONString(infoChangeEntity));
        // infoEntity is not the object updated here, so it still holds the values from before the
        // change, and the history row below is built from it.
        infoService.updateById(infoChangeEntity);
        try {
            changeEntity.setEffectuateDate(sdf.parse(format));
        } catch (ParseException e) {
            changeEntity.setEffectuateDate(new Date());
        }
        //项目基础信息变更历史信息记录
        PortalProjectInfoChangeHisEntity hisEntity = BeanMapper.map(infoEntity, PortalProjectInfoChangeHisEntity.class);
        // The mapped copy carries the project's id, so the history row needs a freshly generated
        // one to be saved as a separate record.
        hisEntity.setId(IdWorker.getId());
        // Bill code, creation time and creator come from the change bill, tying the history row to
        // the change that replaced these values.
        hisEntity.setBillCode(changeEntity.getBillCode());
        hisEntity.setInfoSourceId(infoEntity.getId());
        hisEntity.setEffectuateDate(changeEntity.getEffectuateDate());
        hisEntity.setCreateTime(changeEntity.getCreateTime());
        hisEntity.setCreateUserCode(changeEntity.getCreateUserCode());
        hisService.save(hisEntity);

        // The change bill is saved last, after the project update and the history insert, to
        // persist its effective date.
        service.updateById(changeEntity);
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
