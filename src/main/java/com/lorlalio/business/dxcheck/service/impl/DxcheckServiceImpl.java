/*
 * Spring bean dxcheckService that fulfils IDxcheckService entirely through BaseServiceImpl, bound
 * to DxcheckMapper and DxcheckEntity, without adding any methods of its own.
 */
package com.lorlalio.business.dxcheck.service.impl;

import com.lorlalio.business.dxcheck.bean.DxcheckEntity;
import com.lorlalio.business.dxcheck.mapper.DxcheckMapper;
import com.lorlalio.business.dxcheck.service.IDxcheckService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("dxcheckService")
public class DxcheckServiceImpl extends BaseServiceImpl<DxcheckMapper, DxcheckEntity> implements IDxcheckService {

}
