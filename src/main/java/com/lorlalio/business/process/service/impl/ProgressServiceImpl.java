/*
 * Looks up progress bills by contract. Its one method finds the newest bill and returns it as a
 * ProgressVO, or null when the contract has none.
 */
package com.lorlalio.business.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.process.bean.ProgressEntity;
import com.lorlalio.business.process.mapper.ProgressMapper;
import com.lorlalio.business.process.service.IProgressService;
import com.lorlalio.business.process.vo.ProgressVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 分包进度
 */
@Service("progressService")
public class ProgressServiceImpl extends BaseServiceImpl<ProgressMapper, ProgressEntity> implements IProgressService {

    /**
     * 合同最新一张进度单（按创建时间倒序），含明细；没有时为 null
     */
    @Override
    public ProgressVO queryDetailByConDesc(Long contractId) {
        // Every progress row of the contract is loaded only to read the first id. Rows sharing a
        // create_time have no second sort key, so their order is left to the database.
        List<ProgressEntity> list = super.list(new QueryWrapper<ProgressEntity>().eq("contract_id", contractId).orderByDesc("create_time"));
        if (list.isEmpty()) {
            return null;
        }
        // The newest row is read again by id through selectById, and that result is what gets
        // mapped to ProgressVO.
        return BeanMapper.map(super.selectById(list.get(0).getId()), ProgressVO.class);
    }
}
