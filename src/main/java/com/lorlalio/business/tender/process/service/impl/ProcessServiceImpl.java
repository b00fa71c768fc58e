/*
 * Reads the process rows kept for a tender; neither method writes. queryProcess lists one tender's
 * rows, oldest first, as ProcessVO objects. selectByBillId tells whether a given bill already has
 * a row. Both go through the MyBatis-Plus base service and its ProcessMapper.
 */
package com.lorlalio.business.tender.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.mapper.ProcessMapper;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.process.vo.ProcessVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 招采流程总览：每个环节的单据生成时登记一行（bill_id 为单据，tender_id 为标段）。
 */
@Service("processService")
public class ProcessServiceImpl extends BaseServiceImpl<ProcessMapper, ProcessEntity> implements IProcessService {

    /**
     * The steps of one tender (its invite id), in the order they were registered.
     */
    @Override
    public List<ProcessVO> queryProcess(Long id) {
        // The filter is on tenderId, so the id passed in must be the tender's id, not a bill's.
        // Rows created at the same instant have no defined order among themselves.
        List<ProcessEntity> list = super.list(new LambdaQueryWrapper<ProcessEntity>()
                .eq(ProcessEntity::getTenderId, id).orderByAsc(ProcessEntity::getCreateTime));
        // BeanMapper maps the entities into ProcessVO objects, so callers never receive the entity
        // type.
        return BeanMapper.mapList(list, ProcessVO.class);
    }

    /**
     * Returns true when the mapper's result for this bill id is above zero. For example, 0 gives
     * false and 2 gives true. The query itself lives in ProcessMapper.
     */
    @Override
    public boolean selectByBillId(Long id) {
        return baseMapper.selectByBillId(id) > 0;
    }
}
