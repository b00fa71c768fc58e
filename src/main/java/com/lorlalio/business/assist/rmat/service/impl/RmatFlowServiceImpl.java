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
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("rmatFlowService")
public class RmatFlowServiceImpl extends BaseServiceImpl<RmatFlowMapper, RmatFlowEntity> implements IRmatFlowService {

    @Override
    public Boolean insertFlow(List<RmatFlowVO> flowVOList) {
        throw new UnsupportedOperationException("IRmatFlowService.insertFlow");
    }

    @Override
    public Boolean insertCheckFlow(CheckEntity checkEntity, String roleCode, Integer type) {
        throw new UnsupportedOperationException("IRmatFlowService.insertCheckFlow");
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
        throw new UnsupportedOperationException("IRmatFlowService.delFlow");
    }
}
