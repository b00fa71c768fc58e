/*
 * Registers the Spring bean keyanProjectAcceptanceApplicationService. It has no body of its own,
 * so selectById and every other method it offers are inherited from BaseServiceImpl or
 * IKeyanProjectAcceptanceApplicationService.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import com.lorlalio.business.sq.keyan.bean.KeyanProjectAcceptanceApplicationEntity;
import com.lorlalio.business.sq.keyan.mapper.KeyanProjectAcceptanceApplicationMapper;
import com.lorlalio.business.sq.keyan.service.IKeyanProjectAcceptanceApplicationService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("keyanProjectAcceptanceApplicationService")
public class KeyanProjectAcceptanceApplicationServiceImpl extends BaseServiceImpl<KeyanProjectAcceptanceApplicationMapper, KeyanProjectAcceptanceApplicationEntity> implements IKeyanProjectAcceptanceApplicationService {

}
