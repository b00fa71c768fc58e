package com.lorlalio.business.keyan.service;

import com.lorlalio.business.keyan.bean.KeyanAwardSituationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 科研成果_奖励情况 服务类
 * </p>
 *
 */
public interface IKeyanAwardSituationService extends IBaseService<KeyanAwardSituationEntity> {

}
