/*
 * Service for file distribution menu entities with no code of its own; BaseServiceImpl over
 * DcFiledistributeMenuMapper supplies every operation, under the bean name
 * dcFiledistributeMenuService.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcFiledistributeMenuEntity;
import com.lorlalio.business.dc.mapper.DcFiledistributeMenuMapper;
import com.lorlalio.business.dc.service.IDcFiledistributeMenuService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dcFiledistributeMenuService")
public class DcFiledistributeMenuServiceImpl extends BaseServiceImpl<DcFiledistributeMenuMapper, DcFiledistributeMenuEntity> implements IDcFiledistributeMenuService {

}
