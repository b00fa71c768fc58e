package com.lorlalio.business.ecard.service.impl;

import com.lorlalio.business.ecard.bean.OrgInfoEntity;
import com.lorlalio.business.ecard.mapper.OrgInfoMapper;
import com.lorlalio.business.ecard.service.IOrgInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 打卡机部门信息同步
 *
 */
@Service("orgInfoService")
public class OrgInfoServiceImpl extends BaseServiceImpl<OrgInfoMapper, OrgInfoEntity> implements IOrgInfoService {

}
