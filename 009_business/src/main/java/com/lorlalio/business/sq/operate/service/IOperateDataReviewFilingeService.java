package com.lorlalio.business.sq.operate.service;

import com.lorlalio.business.sq.operate.bean.OperateDataReviewFilingeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 资料审核存档 服务接口类
 */
public interface IOperateDataReviewFilingeService extends IBaseService<OperateDataReviewFilingeEntity> {

}
