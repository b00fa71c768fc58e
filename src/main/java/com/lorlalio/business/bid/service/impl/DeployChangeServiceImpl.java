/*
 * The deployChangeService bean for deploy change bills, which works with deployChangeHisService
 * for the snapshots. queryDetailRecord lists a deploy's history rows in version order.
 * saveOrUpdate converts a VO to an entity, saves it and converts it back. getUnFinishedChange
 * finds the change of a deploy whose bill is neither committed nor passed.
 */
package com.lorlalio.business.bid.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.bid.bean.DeployChangeEntity;
import com.lorlalio.business.bid.bean.DeployChangeHisEntity;
import com.lorlalio.business.bid.mapper.DeployChangeMapper;
import com.lorlalio.business.bid.service.IDeployChangeHisService;
import com.lorlalio.business.bid.service.IDeployChangeService;
import com.lorlalio.business.bid.vo.DeployChangeHisVO;
import com.lorlalio.business.bid.vo.DeployChangeVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 投标部署变更服务
 */
@Service("deployChangeService")
public class DeployChangeServiceImpl extends BaseServiceImpl<DeployChangeMapper, DeployChangeEntity> implements IDeployChangeService {

    @Autowired
    private IDeployChangeHisService deployChangeHisService;

    /**
     * 部署（id）的变更历史，按变更先后
     */
    @Override
    public List<DeployChangeHisVO> queryDetailRecord(Long id) {
        LambdaQueryWrapper<DeployChangeHisEntity> wrapper = new LambdaQueryWrapper<>();
        // Ascending changeVersion puts the earliest snapshot first. Rows that share a version come
        // back in no set order.
        wrapper.eq(DeployChangeHisEntity::getSourceDeployId, id).orderByAsc(DeployChangeHisEntity::getChangeVersion);
        return BeanMapper.mapList(deployChangeHisService.list(wrapper), DeployChangeHisVO.class);
    }

    @Override
    public DeployChangeVO saveOrUpdate(DeployChangeVO deployChangeVO) {
        DeployChangeEntity entity = BeanMapper.map(deployChangeVO, DeployChangeEntity.class);
        // The returned VO is copied from the saved entity, not from the input, so it carries back
        // whatever the save wrote onto the entity.
        saveOrUpdate(entity, false);
        return BeanMapper.map(entity, DeployChangeVO.class);
    }

    /**
     * 部署（masterPlanId）尚未审批通过的变更单，没有则为 null
     */
    @Override
    public DeployChangeEntity getUnFinishedChange(Long masterPlanId) {
        LambdaQueryWrapper<DeployChangeEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(DeployChangeEntity::getSourceDeployId, masterPlanId);
        // Only committed and passed bills are excluded; a bill in any other state counts as
        // unfinished. For example, a committed change of a deploy is not returned, but a draft is.
        wrapper.notIn(DeployChangeEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        // getOne with false returns the first match instead of throwing when several bills
        // qualify, and returns null when none do.
        return getOne(wrapper, false);
    }
}
