package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包合同备案 清单 服务类
 * </p>
 *
 */
public interface ISubRecordDetailService extends IBaseService<SubRecordDetailEntity> {

}
