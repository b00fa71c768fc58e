package com.lorlalio.business.supbusiness.prosub.process.service;

import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingTotalEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * The material totals of the picking bills.
 */
public interface IPickingTotalService extends IBaseService<PicKingTotalEntity> {

    /** The totals of one picking bill. */
    List<PicKingTotalEntity> queryListByMeasureId(Long pickingId);
}
