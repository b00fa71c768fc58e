/*
 * Turns the losses recorded on store checks into outbound stock flows. For each check id, checkOut
 * loads the check, builds one flow per detail line whose counted inventory is below zero, and
 * sends them as one batch to storeManageService.inOutStore. The same batch object is sent twice,
 * first with outEffectiveON false and then true, and the second call only happens after the first
 * reports success.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.StoreCheckEntity;
import com.lorlalio.business.assist.store.mapper.StoreCheckMapper;
import com.lorlalio.business.assist.store.service.IStoreCheckService;
import com.lorlalio.business.assist.store.vo.StoreCheckVO;
import com.lorlalio.business.assist.store.vo.UseMaterialPriceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.assist.store.bean.StoreCheckDetailEntity;
import com.lorlalio.business.assist.store.consts.InOutTypeEnum;
import com.lorlalio.business.assist.store.service.StoreManageService;
import com.lorlalio.business.assist.store.util.StoreManageUtil;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.framework.core.exception.BusinessException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("storeCheckService")
public class StoreCheckServiceImpl extends BaseServiceImpl<StoreCheckMapper, StoreCheckEntity> implements IStoreCheckService {

    /**
     * Receives every flow batch built in checkOut; its response success flag decides whether
     * processing goes on.
     */
    @Autowired
    private StoreManageService storeManageService;

    @Override
    public CommonResponse saveCheckStore(StoreCheckEntity entity) {
        throw new UnsupportedOperationException("IStoreCheckService.saveCheckStore");
    }

    @Override
    public CommonResponse myRemoveByIds(List<Long> ids) {
        throw new UnsupportedOperationException("IStoreCheckService.myRemoveByIds");
    }

    @Override
    public CommonResponse checkRollback(List<Long> ids) {
        throw new UnsupportedOperationException("IStoreCheckService.checkRollback");
    }

    @Override
    public CommonResponse checkOut(List<Long> ids) {
        // the losses of each approved check leave the store at once: locked on the in-flows, then in force
        for (Long id : ids) {
            StoreCheckEntity entity = super.selectById(id);
            // A fresh list per check, so each check's flows go out as their own batch.
            List<FlowVO> flowVOS = new ArrayList<>();
            for (StoreCheckDetailEntity item : entity.getCheckSubList()) {
                // Only negative inventory counts as a loss; null, zero and positive lines are
                // skipped.
                if (item.getInventory() == null || item.getInventory().compareTo(BigDecimal.ZERO) >= 0) {
                    continue;
                }
                FlowVO flowVO = StoreManageUtil.getFlowVO(InOutTypeEnum.周转材盘亏出库, 0);
                // Store, project, organisation and employee come from the check header, so every
                // flow of one check shares them.
                flowVO.setStoreId(entity.getStoreId());
                flowVO.setStoreName(entity.getStoreName());
                flowVO.setProjectId(entity.getProjectId());
                flowVO.setProjectName(entity.getProjectName());
                flowVO.setOrgId(entity.getOrgId());
                flowVO.setOrgName(entity.getOrgName());
                flowVO.setParentOrgId(entity.getParentOrgId());
                flowVO.setParentOrgCode(entity.getParentOrgCode());
                flowVO.setParentOrgName(entity.getParentOrgName());
                flowVO.setEmployeeId(entity.getEmployeeId());
                flowVO.setEmployeeName(entity.getEmployeeName());
                flowVO.setMaterialCategoryId(item.getMaterialCategoryId());
                flowVO.setMaterialCategoryName(item.getMaterialCategoryName());
                flowVO.setMaterialId(item.getMaterialId());
                flowVO.setMaterialName(item.getMaterialName());
                flowVO.setMaterialSpec(item.getSpec());
                flowVO.setMaterialUnitId(item.getUnit());
                flowVO.setMaterialUnitName(item.getUnitName());
                // The shortage is negated so the outbound flow carries a positive quantity, for
                // example inventory -3 gives num 3.
                flowVO.setNum(item.getInventory().negate());
                // The check id, detail id, bill code and check date tie each flow back to the line
                // that caused it.
                flowVO.setSourceId(entity.getId());
                flowVO.setSourceDetailId(item.getId());
                flowVO.setSourceBillCode(entity.getBillCode());
                flowVO.setSourceBillDate(entity.getCheckDate());
                flowVOS.add(flowVO);
            }
            // A check without any loss line causes no inOutStore call at all.
            if (flowVOS.isEmpty()) {
                continue;
            }
            StoreManageVO storeManageVO = new StoreManageVO();
            storeManageVO.setStoreId(entity.getStoreId());
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.周转材盘亏出库);
            storeManageVO.setSourceId(entity.getId());
            storeManageVO.setFlowVOList(flowVOS);
            // The first call runs with the out-effective flag off, matching the lock step named
            // above.
            storeManageVO.setOutEffectiveON(false);
            CommonResponse<StoreManageVO> locked = storeManageService.inOutStore(storeManageVO);
            if (!locked.isSuccess()) {
                // Throwing here stops the loop, so later ids in the list are not processed.
                throw new BusinessException(locked.getMsg());
            }
            // The same StoreManageVO, with the same flow list, is reused with only the flag
            // flipped for the second call.
            storeManageVO.setOutEffectiveON(true);
            CommonResponse<StoreManageVO> effective = storeManageService.inOutStore(storeManageVO);
            if (!effective.isSuccess()) {
                throw new BusinessException(effective.getMsg());
            }
        }
        // Returns success without data, also when ids is empty or no check had a loss line.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse checkByDate(Long storeId, String checkDate) {
        throw new UnsupportedOperationException("IStoreCheckService.checkByDate");
    }

    @Override
    public CommonResponse<UseMaterialPriceVO> turnSurplusMaterialPrice(StoreCheckVO storeCheckVO) {
        throw new UnsupportedOperationException("IStoreCheckService.turnSurplusMaterialPrice");
    }
}
