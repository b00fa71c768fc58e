package com.lorlalio.business.keyan.service.impl;

import com.lorlalio.business.keyan.bean.KeyanAwardSituationEntity;
import com.lorlalio.business.keyan.mapper.KeyanAwardSituationMapper;
import com.lorlalio.business.keyan.service.IKeyanAwardSituationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 科研成果_奖励情况 服务实现类
 * </p>
 *
 */
@Service("keyanAwardSituationService")
public class KeyanAwardSituationServiceImpl extends BaseServiceImpl<KeyanAwardSituationMapper, KeyanAwardSituationEntity> implements IKeyanAwardSituationService {

}
