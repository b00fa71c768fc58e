package com.lorlalio.business.sq.keyan.service;

import com.lorlalio.business.sq.keyan.bean.KeyanAwardSituationEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 获奖情况 服务类
 * </p>
 *
 */
public interface IKeyanAwardSituationService extends IBaseService<KeyanAwardSituationEntity> {

}
