/*
 * Reads and checks a project's records through MyBatis-Plus query wrappers passed to the base
 * service's list and selectById. One method returns the record with the highest id for a project
 * as a RecordVO. The other throws when the project has a record whose bill state is neither
 * committed nor passed.
 */
package com.lorlalio.business.record.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.record.bean.RecordEntity;
import com.lorlalio.business.record.mapper.RecordMapper;
import com.lorlalio.business.record.service.IRecordService;
import com.lorlalio.business.record.vo.RecordVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("recordService")
public class RecordServiceImpl extends BaseServiceImpl<RecordMapper, RecordEntity> implements IRecordService {

    /**
     * The project may have several records (a new one once the earlier ones are effective) or
     * none; the latest one is used.
     */
    @Override
    public RecordVO queryDetailByProjectId(Long projectId) {
        QueryWrapper<RecordEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("project_id", projectId);
        // Descending id order puts the highest id first, so entities.get(0) is the one returned.
        wrapper.orderByDesc("id");
        List<RecordEntity> entities = super.list(wrapper);
        // A project with no records yields null rather than an exception, so callers must check
        // for it.
        if (CollectionUtils.isEmpty(entities)) {
            return null;
        }
        RecordEntity entity = super.selectById(entities.get(0).getId());
        return BeanMapper.map(entity, RecordVO.class);
    }

    @Override
    public void checkOnlyOne(Long projectId) {
        QueryWrapper<RecordEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("project_id", projectId);
        // A record in any bill state other than these two counts, so one such record is enough to
        // throw.
        queryWrapper.notIn("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        List<RecordEntity> entities = super.list(queryWrapper);
        if (CollectionUtils.isNotEmpty(entities)) {
            throw new BusinessException("当前项目已存在未生效的单据！");
        }
    }
}
