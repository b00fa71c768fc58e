package com.lorlalio.business.keyan.service.impl;

import com.lorlalio.business.keyan.bean.KeyanInnovationHonorRecognitionEntity;
import com.lorlalio.business.keyan.mapper.KeyanInnovationHonorRecognitionMapper;
import com.lorlalio.business.keyan.service.IKeyanInnovationHonorRecognitionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 科研成果_创新荣誉认定 服务实现类
 * </p>
 *
 */
@Service("keyanInnovationHonorRecognitionService")
public class KeyanInnovationHonorRecognitionServiceImpl extends BaseServiceImpl<KeyanInnovationHonorRecognitionMapper, KeyanInnovationHonorRecognitionEntity> implements IKeyanInnovationHonorRecognitionService {

}
