package com.lorlalio.business.keyan.service;

import com.lorlalio.business.keyan.bean.KeyanInnovationHonorRecognitionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研成果_创新荣誉认定 服务类
 * </p>
 *
 */
public interface IKeyanInnovationHonorRecognitionService extends IBaseService<KeyanInnovationHonorRecognitionEntity> {

}
