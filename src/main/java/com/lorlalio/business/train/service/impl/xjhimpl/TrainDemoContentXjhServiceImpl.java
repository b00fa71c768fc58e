package com.lorlalio.business.train.service.impl.xjhimpl;

import com.lorlalio.business.train.bean.xjh.TrainDemoContentXjhEntity;
import com.lorlalio.business.train.mapper.xjh.TrainDemoContentXjhMapper;
import com.lorlalio.business.train.service.xjh.ITrainDemoContentXjhService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 培训示例内容（Xjh）的增删改查，均由 BaseServiceImpl 提供。
 */
@Service("trainDemoContentXjhService")
public class TrainDemoContentXjhServiceImpl extends BaseServiceImpl<TrainDemoContentXjhMapper, TrainDemoContentXjhEntity> implements ITrainDemoContentXjhService {
}
