/*
 * Keeps a win advice and its winner's row of the picketage in step. changeStatus and sendAdvice
 * each load the advice by id, set a flag on it and save it. Each then writes the same flag onto
 * every SubPicketageSupplierEntity row that winner() matches by the advice's picketageId and
 * supplierId. Both writes of a call run in one transaction that rolls back on any exception, so a
 * failure in the second also undoes the first. queryAdviceList only reads.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.tender.sub.bean.SubAdviceEntity;
import com.lorlalio.business.tender.sub.bean.SubPicketageSupplierEntity;
import com.lorlalio.business.tender.sub.mapper.SubAdviceMapper;
import com.lorlalio.business.tender.sub.service.ISubAdviceService;
import com.lorlalio.business.tender.sub.service.ISubPicketageSupplierService;
import com.lorlalio.business.tender.sub.vo.SubAdviceVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 分包中标通知书: sending and signing one are kept in step on the winner's row of the picketage.
 */
@Service("subAdviceService")
public class SubAdviceServiceImpl extends BaseServiceImpl<SubAdviceMapper, SubAdviceEntity> implements ISubAdviceService {

    @Autowired
    private ISubPicketageSupplierService subPicketageSupplierService;

    /**
     * The signing state onto signFlag: 5 to 8 give 0 (unsigned), 2 and 3 give 1 (signing), 4 gives 2 (signed).
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> changeStatus(Long billId, int billState, String reason) {
        // billId must name an existing advice, because the result is used with no null check.
        SubAdviceEntity entity = super.selectById(billId);
        // Other states, such as 1 or 9, leave signFlag as stored, yet both rows are still written.
        // For example, billState 3 gives signFlag 1 on the advice and on its winner's row.
        if (billState >= 5 && billState <= 8) {
            entity.setSignFlag(0);
        }
        if (billState == 2 || billState == 3) {
            entity.setSignFlag(1);
        }
        if (billState == 4) {
            entity.setSignFlag(2);
        }
        super.updateById(entity);
        subPicketageSupplierService.update(winner(entity).set(SubPicketageSupplierEntity::getSignFlag, entity.getSignFlag()));
        return CommonResponse.success("更新成功!");
    }

    /** Marks the advice and its winner's row sent (sendFlag 1); answers the advice's bill code. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String sendAdvice(Long id) {
        SubAdviceEntity entity = super.selectById(id);
        entity.setSendFlag(1);
        super.updateById(entity);
        subPicketageSupplierService.update(winner(entity).set(SubPicketageSupplierEntity::getSendFlag, 1));
        return entity.getBillCode();
    }

    /** The advices of one picketage. */
    @Override
    public List<SubAdviceVO> queryAdviceList(Long id) {
        // Creation time orders the list, with id breaking ties so that rows created at the same
        // instant keep a fixed order.
        return BeanMapper.mapList(super.list(new LambdaQueryWrapper<SubAdviceEntity>().eq(SubAdviceEntity::getPicketageId, id)
                .orderByAsc(SubAdviceEntity::getCreateTime, SubAdviceEntity::getId)), SubAdviceVO.class);
    }

    /**
     * Every row with both ids equal is updated, and when no row matches, nothing changes and no
     * error is raised.
     */
    private static LambdaUpdateWrapper<SubPicketageSupplierEntity> winner(SubAdviceEntity advice) {
        return new LambdaUpdateWrapper<SubPicketageSupplierEntity>().eq(SubPicketageSupplierEntity::getPicketageId, advice.getPicketageId())
                .eq(SubPicketageSupplierEntity::getSupplierId, advice.getSupplierId());
    }
}
