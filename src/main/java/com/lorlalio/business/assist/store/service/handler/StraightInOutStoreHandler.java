/*
 * Records a straight in-and-out store operation and can undo it. handle marks every inbound flow
 * as fully issued, with zero lock and zero remaining surplus. It gives the out flows new ids,
 * saves the in-out links built from both lists, and then saves all flows in one batch. Store
 * surplus is updated from the inbound flows only when that batch save returns true. handleRollback
 * runs flowService.validateIsUse first, then deletes every flow of the source in this store and
 * the links of the in bill, and reverses surplus from the inbound subset.
 */
package com.lorlalio.business.assist.store.service.handler;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.assist.store.bean.FlowEntity;
import com.lorlalio.business.assist.store.bean.InOutEntity;
import com.lorlalio.business.assist.store.consts.InOutTypeEnum;
import com.lorlalio.business.assist.store.consts.StoreCommonConsts;
import com.lorlalio.business.assist.store.service.IFlowService;
import com.lorlalio.business.assist.store.service.IInOutService;
import com.lorlalio.business.assist.store.service.IStoreService;
import com.lorlalio.business.assist.store.service.ISurplusService;
import com.lorlalio.business.assist.store.util.StoreManageUtil;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.assist.store.vo.InOutVO;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.business.assist.store.vo.SurplusUpdateVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StraightInOutStoreHandler implements IStoreManageHandler {
    @Autowired
    IFlowService flowService;

    @Autowired
    IInOutService inOutService;

    @Autowired
    ISurplusService surplusService;

    @Autowired
    IStoreService storeService;

    @Override
    public CommonResponse<StoreManageVO> handle(StoreManageVO storeManageVO) {
        // The VO returned by setStoreAttr replaces the argument, so storeId and both flow lists
        // are read from it.
        storeManageVO = storeService.setStoreAttr(storeManageVO);
        Long storeId = storeManageVO.getStoreId();
        List<FlowVO> inFlowVOList = storeManageVO.getFlowVOList();
        // Each inbound flow is closed at once: outNum equals num, outLockNum and the three surplus
        // fields are zero, and it is effective from now.
        inFlowVOList.forEach(flowVO -> {
            flowVO.setId(IdWorker.getId());
            flowVO.setOutNum(flowVO.getNum());
            flowVO.setOutLockNum(BigDecimal.ZERO);
            flowVO.setSurplusNum(BigDecimal.ZERO);
            flowVO.setSurplusMny(BigDecimal.ZERO);
            flowVO.setSurplusTaxMny(BigDecimal.ZERO);
            flowVO.setOutUseFlag(StoreCommonConsts.UseOutFlag.USE_FINISH);
            flowVO.setEffectiveDate(new Date());
            flowVO.setEffectiveState(StoreCommonConsts.YES);
        });
        // This is computed before the out flows are appended to inFlowVOList, so the surplus
        // change covers only inbound flows. Moving it below the addAll would feed out flows into
        // it too. handleRollback calls the same helper with true.
        SurplusUpdateVO surplusUpdateVO = StoreManageUtil.getSurplusUpdateVO(storeId, inFlowVOList, false);

        List<FlowVO> outFlowVOList = storeManageVO.getStraightOutFlowVOList();
        outFlowVOList.forEach(t -> {
            t.setId(IdWorker.getId());
            t.setEffectiveState(StoreCommonConsts.YES);
        });
        // This runs after both lists have received IdWorker ids and while inFlowVOList still holds
        // only inbound flows. The result of the link save is not checked.
        List<InOutVO> inOutVOList = StoreManageUtil.getInOutVOsByInAndOutFlowVOList(inFlowVOList, outFlowVOList);
        List<InOutEntity> inOutEntities = BeanMapper.mapList(inOutVOList, InOutEntity.class);
        inOutService.saveOrUpdateBatch(inOutEntities);

        // From here inFlowVOList holds inbound and out flows together, and the single batch save
        // covers both.
        inFlowVOList.addAll(outFlowVOList);
        List<FlowEntity> flowEntities = BeanMapper.mapList(inFlowVOList, FlowEntity.class);
        boolean b = flowService.saveOrUpdateBatch(flowEntities);
        // If the batch save returns false, surplus is left unchanged, yet the method still returns
        // success without a surplus list.
        if (b) {
            SurplusUpdateVO surplusUpdateVORet = surplusService.updateStoreSurplus(surplusUpdateVO, true, false);
            storeManageVO.setSurplusVOList(surplusUpdateVORet.getSurplusVOList());
        }
        return CommonResponse.success(storeManageVO);
    }

    @Override
    public CommonResponse<StoreManageVO> handleRollback(StoreManageVO storeManageVO) {
        Long storeId = storeManageVO.getStoreId();
        Long sourceId = storeManageVO.getSourceId();
        // A failed check returns its message before anything is read or removed.
        CommonResponse<List<FlowEntity>> res = flowService.validateIsUse(sourceId, storeId);
        if (!res.isSuccess())
            return CommonResponse.error(res.getMsg());
        QueryWrapper<FlowEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("store_id", storeId);
        queryWrapper.eq("source_id", sourceId);
        List<FlowEntity> instoreList = flowService.list(queryWrapper);
        // An empty result means nothing is deleted and surplus is not touched.
        if (CollectionUtils.isEmpty(instoreList)) {
            return CommonResponse.error("未查询到该入库单流水信息！");
        }
        List<FlowVO> flowVOList = BeanMapper.mapList(instoreList, FlowVO.class);
        // 回滚时只需要减入库的结余量
        List<FlowVO> instoreFlowVOList = flowVOList.stream().filter(s -> s.getInOutFlag() == InOutTypeEnum.直入直出入库.getInOutFlag()).collect(Collectors.toList());
        SurplusUpdateVO surplusUpdateVO = StoreManageUtil.getSurplusUpdateVO(storeId, instoreFlowVOList, true);
        // Ids are taken from every flow of the source in this store, inbound and out alike, not
        // only from the filtered inbound list.
        List<Long> delListIds = flowVOList.stream().map(BaseVO::getId).collect(Collectors.toList());
        boolean b = flowService.removeByIds(delListIds);
        QueryWrapper<InOutEntity> inOutEntityQueryWrapper = new QueryWrapper<>();
        // Links are matched only by in_bill_id, not by store. Their remove result does not gate
        // the surplus update.
        inOutEntityQueryWrapper.eq("in_bill_id", sourceId);
        inOutService.remove(inOutEntityQueryWrapper);
        // Surplus is reversed only when the flow remove reports success.
        if (b) {
            SurplusUpdateVO surplusUpdateVORet = surplusService.updateStoreSurplus(surplusUpdateVO, true, false);
            storeManageVO.setSurplusVOList(surplusUpdateVORet.getSurplusVOList());
        }
        return CommonResponse.success(storeManageVO);
    }
}
