package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.CheckEntity;
import com.lorlalio.business.assist.rmat.bean.LoseEntity;
import com.lorlalio.business.assist.rmat.bean.RestituteEntity;
import com.lorlalio.business.assist.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.assist.rmat.bean.StartEntity;
import com.lorlalio.business.assist.rmat.bean.StopEntity;
import com.lorlalio.business.assist.rmat.mapper.RmatFlowMapper;
import com.lorlalio.business.assist.rmat.service.IRmatFlowService;
import com.lorlalio.business.assist.rmat.vo.RmatFlowVO;
import com.lorlalio.business.outrmat.delivery.bean.OutRmatDeliveryEntity;
import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteEntity;
import com.lorlalio.business.outrmat.start.bean.OutRmatStartEntity;
import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.assist.rmat.bean.CheckDetailEntity;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Service("rmatFlowService")
public class RmatFlowServiceImpl extends BaseServiceImpl<RmatFlowMapper, RmatFlowEntity> implements IRmatFlowService {

    @Override
    public Boolean insertFlow(List<RmatFlowVO> flowVOList) {
        return flowVOList.isEmpty() || super.saveBatch(BeanMapper.mapList(flowVOList, RmatFlowEntity.class));
    }

    @Override
    public Boolean insertCheckFlow(CheckEntity checkEntity, String roleCode, Integer type) {
        // 验收单的流水先清掉再按明细重写：type 为 1 时生效（审批通过），0 时不生效（弃审）
        delFlow(Collections.singletonList(checkEntity.getId()), roleCode);
        List<RmatFlowEntity> flows = new ArrayList<>();
        List<CheckDetailEntity> details = checkEntity.getCheckDetailList() == null ? new ArrayList<>() : checkEntity.getCheckDetailList();
        for (CheckDetailEntity detail : details) {
            RmatFlowEntity flow = BeanMapper.map(checkEntity, RmatFlowEntity.class);
            BeanUtils.copyProperties(detail, flow, "id", "tenantId", "dr", "createUserCode", "createTime",
                    "updateUserCode", "updateTime", "version", "rowState");
            flow.setId(null);
            flow.setSourceId(checkEntity.getId());
            flow.setSourceDetailId(detail.getId());
            flow.setBillTypeCode(roleCode);
            flow.setDetailDate(checkEntity.getCheckDate());
            flow.setNum(detail.getCheckNumsSum());
            flow.setAssistNum(ComputeUtil.safeMultiply(detail.getCheckNumsSum(), detail.getTransScale()));
            flow.setEffectiveState(type);
            flows.add(flow);
        }
        return flows.isEmpty() || super.saveBatch(flows);
    }

    @Override
    public Boolean insertCheckFlow(OutRmatDeliveryEntity outRmatCheckEntity, String roleCode, Integer type) {
        throw new UnsupportedOperationException("IRmatFlowService.insertCheckFlow");
    }

    @Override
    public Boolean insertStopFlow(StopEntity stopEntity, String roleCode, Integer type) {
        throw new UnsupportedOperationException("IRmatFlowService.insertStopFlow");
    }

    @Override
    public Boolean insertOutRmatStopFlow(OutRmatStopEntity outRmatStopEntity, String roleCode, Integer type) {
        throw new UnsupportedOperationException("IRmatFlowService.insertOutRmatStopFlow");
    }

    @Override
    public Boolean insertStartFlow(StartEntity startEntity, String roleCode, Integer type) {
        throw new UnsupportedOperationException("IRmatFlowService.insertStartFlow");
    }

    @Override
    public Boolean insertOutRmatStartFlow(OutRmatStartEntity outRmatStartEntity, String roleCode, Integer type) {
        throw new UnsupportedOperationException("IRmatFlowService.insertOutRmatStartFlow");
    }

    @Override
    public Boolean insertRestFlow(RestituteEntity restituteEntity, String roleCode, Integer type) {
        throw new UnsupportedOperationException("IRmatFlowService.insertRestFlow");
    }

    @Override
    public Boolean insertRestFlow(OutRmatRestituteEntity outRmatRestituteEntity, String roleCode, Integer type) {
        throw new UnsupportedOperationException("IRmatFlowService.insertRestFlow");
    }

    @Override
    public Boolean insertLoseFlow(LoseEntity loseEntity, String roleCode, Integer type) {
        throw new UnsupportedOperationException("IRmatFlowService.insertLoseFlow");
    }

    @Override
    public Boolean insertLoseFlow(OutRmatLoseEntity outRmatLoseEntity, String roleCode, Integer type) {
        throw new UnsupportedOperationException("IRmatFlowService.insertLoseFlow");
    }

    @Override
    public Boolean delFlow(List<Long> del_ids, String formType) {
        if (del_ids == null || del_ids.isEmpty()) {
            return true;
        }
        LambdaQueryWrapper<RmatFlowEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(RmatFlowEntity::getSourceId, del_ids);
        wrapper.eq(RmatFlowEntity::getBillTypeCode, formType);
        super.remove(wrapper);
        return true;
    }
}
