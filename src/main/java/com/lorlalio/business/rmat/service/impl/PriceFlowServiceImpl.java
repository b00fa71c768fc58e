package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.rmat.bean.PriceFlowEntity;
import com.lorlalio.business.rmat.bean.StartEntity;
import com.lorlalio.business.rmat.bean.StopEntity;
import com.lorlalio.business.rmat.mapper.PriceFlowMapper;
import com.lorlalio.business.rmat.service.IPriceFlowService;
import com.lorlalio.business.rmat.vo.PriceFlowVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 单价流水 服务实现类. The start and stop bills' flows (their bills stay in 144_rmat) throw
 * UnsupportedOperationException.
 */
@Service("PriceFlowService")
public class PriceFlowServiceImpl extends BaseServiceImpl<PriceFlowMapper, PriceFlowEntity> implements IPriceFlowService {

    @Override
    public Boolean insertFlow(List<PriceFlowVO> details) {
        if (CollectionUtils.isEmpty(details)) {
            return true;
        }
        return super.saveBatch(BeanMapper.mapList(details, PriceFlowEntity.class));
    }

    @Override
    public Boolean delFlow(List<Long> pids, String type) {
        if (CollectionUtils.isEmpty(pids)) {
            return true;
        }
        LambdaQueryWrapper<PriceFlowEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(PriceFlowEntity::getSourceId, pids);
        wrapper.eq(PriceFlowEntity::getBillTypeCode, type);
        baseMapper.delete(wrapper);
        return true;
    }

    @Override
    public Boolean insertStopFlow(StopEntity main, String type) {
        throw new UnsupportedOperationException("insertStopFlow");
    }

    @Override
    public Boolean insertStartFlow(StartEntity main, String type) {
        throw new UnsupportedOperationException("insertStartFlow");
    }
}
