package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanAwardSituationEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanAwardSituationMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanAwardSituationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 获奖情况：增删改查都来自 BaseServiceImpl。
 */
@Service("keyanAwardSituationService")
public class KeyanAwardSituationServiceImpl extends BaseServiceImpl<KeyanAwardSituationMapper, KeyanAwardSituationEntity> implements IKeyanAwardSituationService {

}
