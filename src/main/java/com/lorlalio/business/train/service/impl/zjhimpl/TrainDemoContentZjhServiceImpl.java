package com.lorlalio.business.train.service.impl.zjhimpl;

import com.lorlalio.business.train.bean.zjh.TrainDemoContentZjhEntity;
import com.lorlalio.business.train.mapper.zjh.TrainDemoContentZjhMapper;
import com.lorlalio.business.train.service.zjh.ITrainDemoContentZjhService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 培训示例内容（Zjh）的增删改查，均由 BaseServiceImpl 提供。
 */
@Service("trainDemoContentZjhService")
public class TrainDemoContentZjhServiceImpl extends BaseServiceImpl<TrainDemoContentZjhMapper, TrainDemoContentZjhEntity> implements ITrainDemoContentZjhService {
}
