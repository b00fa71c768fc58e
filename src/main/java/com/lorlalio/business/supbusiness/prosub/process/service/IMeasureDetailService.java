package com.lorlalio.business.supbusiness.prosub.process.service;

import com.lorlalio.business.supbusiness.prosub.process.bean.MeasureDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * The work rows of the measurement bills.
 */
public interface IMeasureDetailService extends IBaseService<MeasureDetailEntity> {

    /** The rows of one measurement bill. */
    List<MeasureDetailEntity> queryListByMeasureId(Long measureId);
}
