package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 备案其他费用子表
 */
public interface IRecordOtherCostService extends IBaseService<RecordOtherCostEntity> {

}
