package com.lorlalio.business.supbusiness.prosub.process.service;

import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingStoreEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * The out and return rows of the picking bills.
 */
public interface IPickingStoreService extends IBaseService<PicKingStoreEntity> {

    /** The out rows (returnStoreFlag 0) of one picking bill. */
    List<PicKingStoreEntity> queryListByMeasureIdO(Long pickingId);

    /** The return rows (returnStoreFlag 1) of one picking bill. */
    List<PicKingStoreEntity> queryListByMeasureIdE(Long pickingId);
}
