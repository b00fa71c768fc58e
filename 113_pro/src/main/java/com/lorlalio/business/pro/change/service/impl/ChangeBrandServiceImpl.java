/*
 * Registers the Spring bean named changeBrandService, binding ChangeBrandMapper and
 * ChangeBrandEntity as BaseServiceImpl's type parameters; the class body is empty, so its
 * behaviour comes from that base class.
 */
package com.lorlalio.business.pro.change.service.impl;

import com.lorlalio.business.pro.change.bean.ChangeBrandEntity;
import com.lorlalio.business.pro.change.mapper.ChangeBrandMapper;
import com.lorlalio.business.pro.change.service.IChangeBrandService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changeBrandService")
public class ChangeBrandServiceImpl extends BaseServiceImpl<ChangeBrandMapper, ChangeBrandEntity> implements IChangeBrandService {

}
