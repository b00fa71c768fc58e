/*
 * Reads the work rows of one measurement bill. queryListByMeasureId builds a MyBatis-Plus
 * condition on the measure_id column and hands it to the inherited list query, so one call returns
 * every row whose measure_id equals the given id.
 */
package com.lorlalio.business.supbusiness.prosub.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.process.bean.MeasureDetailEntity;
import com.lorlalio.business.supbusiness.prosub.process.mapper.MeasureDetailMapper;
import com.lorlalio.business.supbusiness.prosub.process.service.IMeasureDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The work rows of the measurement bills, registered as measureDetailService (the name the bill's
 * row list gives).
 */
@Service("measureDetailService")
public class MeasureDetailServiceImpl extends BaseServiceImpl<MeasureDetailMapper, MeasureDetailEntity> implements IMeasureDetailService {

    @Override
    public List<MeasureDetailEntity> queryListByMeasureId(Long measureId) {
        QueryWrapper<MeasureDetailEntity> query = new QueryWrapper<>();
        // The match uses the raw column name rather than a property reference, so renaming the
        // column in the table also means changing this string.
        query.eq("measure_id", measureId);
        return super.list(query);
    }
}
