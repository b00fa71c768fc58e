package com.lorlalio.business.train.service.xjh;

import com.lorlalio.business.train.bean.xjh.TrainDemoContentXjhEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 培训示例内容（Xjh）Service接口
 */
public interface ITrainDemoContentXjhService extends IBaseService<TrainDemoContentXjhEntity> {
}
