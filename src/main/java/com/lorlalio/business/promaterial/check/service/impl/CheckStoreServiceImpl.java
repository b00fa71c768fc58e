/*
 * Turns a stored check-store bill into calls to two outside systems. Stock flows go through
 * IStoreManageApi.inOutStore, and an in-store record goes through HTSyncHandler.syncInStore.
 * inStore works from the entity it is handed, reading its header and detail rows directly, while
 * pushInStoreToHt reloads the bill by id. The two methods share only the injected clients and the
 * logger, and neither needs the other to have run first.
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.check.bean.CheckEntity;
import com.lorlalio.business.promaterial.check.bean.CheckStoreEntity;
import com.lorlalio.business.promaterial.check.mapper.CheckStoreMapper;
import com.lorlalio.business.promaterial.check.service.ICheckStoreService;
import com.lorlalio.business.promaterial.check.vo.CheckStoreVO;
import com.lorlalio.business.promaterial.sync.consts.HTConstants;
import com.lorlalio.business.promaterial.sync.handler.HTSyncHandler;
import com.lorlalio.business.promaterial.sync.vo.InStoreDto;
import com.lorlalio.business.store.api.IStoreManageApi;
import com.lorlalio.business.store.consts.InOutTypeEnum;
import com.lorlalio.business.store.util.StoreManageUtil;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.business.store.vo.StoreManageVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Check-store bills: on approval (CheckStoreBpmServiceImpl) a store-type-0 bill's rows are booked
 * into the store's stock, and the bill is pushed to HT. Saving, deleting and making bills from a
 * check have no caller.
 */
@Service("checkStoreService")
public class CheckStoreServiceImpl extends BaseServiceImpl<CheckStoreMapper, CheckStoreEntity> implements ICheckStoreService {

    /**
     * Records the full stock request as JSON before the call, and HT's replies afterwards, so a
     * failed booking can be traced.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Stock booking client; inStore turns a response whose isSuccess is false into a
     * BusinessException.
     */
    @Autowired
    private IStoreManageApi storeManageApi;

    /**
     * Sends in-store records to HT and returns a list of strings, which pushInStoreToHt only logs.
     */
    @Autowired
    private HTSyncHandler htSyncHandler;

    @Override
    public CheckStoreVO saveOrUpdate(CheckStoreVO checkStoreVO) {
        throw new UnsupportedOperationException("ICheckStoreService.saveOrUpdate");
    }

    @Override
    public Boolean delete(List<CheckStoreVO> checkStoreVOList) {
        throw new UnsupportedOperationException("ICheckStoreService.delete");
    }

    @Override
    public CheckStoreVO pushToCheckStore(CheckEntity checkEntity) {
        throw new UnsupportedOperationException("ICheckStoreService.pushToCheckStore");
    }

    /**
     * Books each row of a store-type-0 bill into its store as received material (the flows the
     * hook's un-approval rolls back by the bill's id); other store types book nothing.
     */
    @Override
    public void inStore(CheckStoreEntity entity) {
        // The null test comes first, because the != 0 comparison unboxes the Integer and would
        // fail on an unset store type.
        if (entity.getStoreType() == null || entity.getStoreType() != 0) {
            return;
        }
        // One StoreManageVO carries the whole bill: the header's store id and source id, plus one
        // flow for each detail row.
        StoreManageVO storeManageVO = new StoreManageVO();
        storeManageVO.setStoreId(entity.getStoreId());
        storeManageVO.setSourceId(entity.getId());
        storeManageVO.setInOutTypeEnum(InOutTypeEnum.收料入库);
        storeManageVO.setOutEffectiveON(true);
        List<FlowVO> flowVOS = new ArrayList<>();
        // Each flow repeats the header's store, project, org and parent org values, and takes
        // material, unit, quantity, prices, amounts and tax rate from its row. An empty detail
        // list still sends a request with no flows.
        entity.getCheckStoreDetailList().forEach(t -> {
            FlowVO flowVO = StoreManageUtil.getFlowVO(InOutTypeEnum.收料入库, 0);
            flowVO.setStoreId(entity.getStoreId());
            flowVO.setStoreName(entity.getStoreName());
            flowVO.setProjectId(entity.getProjectId());
            flowVO.setProjectName(entity.getProjectName());
            flowVO.setOrgId(entity.getOrgId());
            flowVO.setOrgName(entity.getOrgName());
            flowVO.setParentOrgId(entity.getParentOrgId());
            flowVO.setParentOrgName(entity.getParentOrgName());
            flowVO.setMaterialCategoryId(t.getMaterialCategoryId());
            flowVO.setMaterialCategoryName(t.getMaterialCategoryName());
            flowVO.setMaterialId(t.getMaterialId());
            flowVO.setMaterialName(t.getMaterialName());
            flowVO.setMaterialSpec(t.getSpec());
            flowVO.setMaterialUnitId(t.getUnitId());
            flowVO.setMaterialUnitName(t.getUnit());
            flowVO.setCheckDetailId(t.getCheckDetailId());
            flowVO.setNum(t.getNum());
            flowVO.setPrice(t.getPrice());
            flowVO.setTaxPrice(t.getTaxPrice());
            flowVO.setMny(t.getMny());
            flowVO.setTaxMny(t.getTaxMny());
            flowVO.setTaxRate(t.getTaxRate());
            // sourceId and sourceDetailId tie each flow to the bill and its row; sourceBillDate is
            // the bill's storeDate.
            flowVO.setSourceId(entity.getId());
            flowVO.setSourceDetailId(t.getId());
            flowVO.setSourceBillCode(entity.getBillCode());
            flowVO.setSourceBillDate(entity.getStoreDate());
            flowVO.setSourceBillDetailRemark(t.getMemo());
            flowVO.setSourceBillRemark(entity.getMemo());
            flowVOS.add(flowVO);
        });
        storeManageVO.setFlowVOList(flowVOS);
        logger.info("验收入库参数：" + JSONObject.toJSONString(storeManageVO));
        CommonResponse<StoreManageVO> response = storeManageApi.inOutStore(storeManageVO);
        // A failed response stops with a BusinessException carrying the store side's message, so
        // the failure reaches the caller instead of passing silently.
        if (!response.isSuccess()) {
            throw new BusinessException("调用库存管理失败,错误信息：" + response.getMsg());
        }
    }

    /**
     * Pushes the bill to HT as an in-store bill of the given handle type ("addInStore",
     * "delInStore" …); HT's answers are only logged.
     */
    @Override
    public void pushInStoreToHt(Long billId, String inorOut) {
        // Precondition: billId names an existing bill, since the loaded entity's fields are read
        // directly below.
        CheckStoreEntity entity = super.selectById(billId);
        InStoreDto inStoreDto = new InStoreDto();
        inStoreDto.setSysCode(HTConstants.HT_UNIT_CODE);
        // The bill id, as a string, is both the record's outer receive id and the third argument
        // to syncInStore, so the same string identifies the bill in both places.
        inStoreDto.setOutReceiveId(String.valueOf(billId));
        inStoreDto.setReceiveCode(entity.getBillCode());
        inStoreDto.setProjectName(entity.getProjectName());
        inStoreDto.setStoreName(entity.getStoreName());
        inStoreDto.setReceiveDate(entity.getStoreDate());
        // The single record is wrapped in a list, and inorOut passes through unchanged as the
        // handle type.
        List<String> results = htSyncHandler.syncInStore(Collections.singletonList(inStoreDto), inorOut, String.valueOf(billId));
        logger.info("入库单{}推送华泰结果：{}", billId, results);
    }
}
