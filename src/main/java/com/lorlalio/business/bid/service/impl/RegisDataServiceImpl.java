/*
 * Spring bean regisDataService, exposing only the create, read, update and delete operations it
 * inherits from BaseServiceImpl for RegisDataEntity through RegisDataMapper.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.RegisDataEntity;
import com.lorlalio.business.bid.mapper.RegisDataMapper;
import com.lorlalio.business.bid.service.IRegisDataService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("regisDataService")
public class RegisDataServiceImpl extends BaseServiceImpl<RegisDataMapper, RegisDataEntity> implements IRegisDataService {

}
