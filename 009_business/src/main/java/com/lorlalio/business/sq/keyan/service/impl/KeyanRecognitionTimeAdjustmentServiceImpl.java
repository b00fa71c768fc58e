package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanRecognitionTimeAdjustmentEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanRecognitionTimeAdjustmentMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanRecognitionTimeAdjustmentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 荣誉管理-系统定义-表彰时间调整 服务实现类
 * </p>
 */
@Service("keyanRecognitionTimeAdjustmentService")
public class KeyanRecognitionTimeAdjustmentServiceImpl extends BaseServiceImpl<KeyanRecognitionTimeAdjustmentMapper, KeyanRecognitionTimeAdjustmentEntity> implements IKeyanRecognitionTimeAdjustmentService {

}
