package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.RecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 标准化办公单清单 服务类
 * </p>
 *
 */
public interface IRecordDetailService extends IBaseService<RecordDetailEntity> {

}
