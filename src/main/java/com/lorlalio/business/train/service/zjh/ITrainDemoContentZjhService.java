package com.lorlalio.business.train.service.zjh;

import com.lorlalio.business.train.bean.zjh.TrainDemoContentZjhEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 培训示例内容（Zjh）Service接口
 */
public interface ITrainDemoContentZjhService extends IBaseService<TrainDemoContentZjhEntity> {
}
