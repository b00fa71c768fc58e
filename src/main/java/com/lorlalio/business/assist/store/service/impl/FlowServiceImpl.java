/*
 * Registers the Spring bean flowService over FlowMapper and FlowEntity, with generic behaviour
 * from BaseServiceImpl. Every one of the ten IFlowService overrides throws
 * UnsupportedOperationException before touching its arguments. Those arguments may be contract and
 * store ids, a page with a QueryWrapper, a ComputeStoreVO, a StoreManageVO or a HashMap of values.
 * Callers expecting a List, an Integer count, a CommonResponse or an updated StoreManageVO receive
 * the exception instead, and the void changeSettleFlag ends the same way.
 */
package com.lorlalio.business.assist.store.service.impl;

import cn.hutool.json.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.store.bean.FlowEntity;
import com.lorlalio.business.assist.store.mapper.FlowMapper;
import com.lorlalio.business.assist.store.service.IFlowService;
import com.lorlalio.business.assist.store.vo.ComputeStoreVO;
import com.lorlalio.business.assist.store.vo.FlowVO;
import com.lorlalio.business.assist.store.vo.StoreApiVO;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.business.assist.store.vo.SurplusVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.HashMap;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("flowService")
public class FlowServiceImpl extends BaseServiceImpl<FlowMapper, FlowEntity> implements IFlowService {

    @Override
    public CommonResponse<List<FlowEntity>> validateIsUse(Long contractId, Long storeId) {
        // The message is the interface name and the method name joined by a dot, the same pattern
        // each override in this class follows.
        throw new UnsupportedOperationException("IFlowService.validateIsUse");
    }

    @Override
    public List<FlowVO> queryInstoreFlowData(IPage<FlowVO> page, QueryWrapper wrapper) {
        throw new UnsupportedOperationException("IFlowService.queryInstoreFlowData");
    }

    @Override
    public List<SurplusVO> computeStore(ComputeStoreVO computeStoreVO) {
        throw new UnsupportedOperationException("IFlowService.computeStore");
    }

    @Override
    public StoreManageVO updateShareMny(StoreManageVO storeManageVO) {
        throw new UnsupportedOperationException("IFlowService.updateShareMny");
    }

    @Override
    public CommonResponse<JSONObject> validateTurnIsUseOutFlag(Long contractId, Long storeId) {
        throw new UnsupportedOperationException("IFlowService.validateTurnIsUseOutFlag");
    }

    @Override
    public List<StoreApiVO> queryStoreInstoreData(Page<StoreApiVO> storeApiPage, QueryWrapper storeApiVOQueryWrapper) {
        throw new UnsupportedOperationException("IFlowService.queryStoreInstoreData");
    }

    @Override
    public List<FlowVO> queryTurnInstoreFlowData(Page<FlowVO> flowPage, QueryWrapper queryWrapper) {
        throw new UnsupportedOperationException("IFlowService.queryTurnInstoreFlowData");
    }

    @Override
    public Integer settleCount(HashMap<String, Object> queryData) {
        throw new UnsupportedOperationException("IFlowService.settleCount");
    }

    @Override
    public void changeSettleFlag(HashMap<String, Object> paramMap) {
        throw new UnsupportedOperationException("IFlowService.changeSettleFlag");
    }

    @Override
    public List<SurplusVO> computeStoreList(Page<SurplusVO> page, QueryWrapper queryWrapper) {
        throw new UnsupportedOperationException("IFlowService.computeStoreList");
    }
}
