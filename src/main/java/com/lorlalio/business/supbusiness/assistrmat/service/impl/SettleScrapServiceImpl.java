/*
 * Spring service for SettleScrapEntity that relies wholly on BaseServiceImpl with
 * SettleScrapMapper, declaring no logic itself, registered as assistrmatSettleScrapService for
 * ISettleScrapService.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.lorlalio.business.supbusiness.assistrmat.bean.SettleScrapEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.SettleScrapMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ISettleScrapService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("assistrmatSettleScrapService")
public class SettleScrapServiceImpl extends BaseServiceImpl<SettleScrapMapper, SettleScrapEntity> implements ISettleScrapService {
}
