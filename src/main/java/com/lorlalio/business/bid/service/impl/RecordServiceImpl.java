/*
 * Writes and reads bid tracking records through BidRecordMapper, one row per stage reached by a
 * bill of an engineering project. saveRecord adds a row, and getRecord returns a project's rows as
 * RecordVO objects.
 */
package com.lorlalio.business.bid.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.bid.bean.RecordEntity;
import com.lorlalio.business.bid.consts.BidStageEnum;
import com.lorlalio.business.bid.mapper.BidRecordMapper;
import com.lorlalio.business.bid.service.IRecordService;
import com.lorlalio.business.bid.vo.RecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 投标跟踪记录服务（bean 名避开 027 record 模块的 recordService）
 */
@Service("bidRecordService")
public class RecordServiceImpl extends BaseServiceImpl<BidRecordMapper, RecordEntity> implements IRecordService {

    @Override
    public void saveRecord(BidStageEnum stage, Long billId, String engineeringCode) {
        RecordEntity record = new RecordEntity();
        record.setBillId(billId);
        record.setEngineeringCode(engineeringCode);
        // Both the code and the name are copied from the enum, so stage must not be null.
        record.setStage(stage.getCode());
        record.setStageName(stage.getName());
        saveOrUpdate(record, false);
    }

    @Override
    public List<RecordVO> getRecord(String engineeringCode) {
        LambdaQueryWrapper<RecordEntity> wrapper = new LambdaQueryWrapper<>();
        // Filters only by engineeringCode, so rows from every bill of the project come back
        // together.
        wrapper.eq(RecordEntity::getEngineeringCode, engineeringCode);
        // Ascending createTime returns the stages oldest first.
        wrapper.orderByAsc(RecordEntity::getCreateTime);
        return BeanMapper.mapList(list(wrapper), RecordVO.class);
    }
}
