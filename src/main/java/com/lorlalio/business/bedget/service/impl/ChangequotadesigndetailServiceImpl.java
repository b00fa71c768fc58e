/*
 * Spring service for ChangequotadesigndetailEntity, with the entity taken from the change.bean
 * package. Its body is empty, so BaseServiceImpl with ChangequotadesigndetailMapper supplies every
 * operation.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.change.bean.ChangequotadesigndetailEntity;
import com.lorlalio.business.bedget.mapper.ChangequotadesigndetailMapper;
import com.lorlalio.business.bedget.service.IChangequotadesigndetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changequotadesigndetailService")
public class ChangequotadesigndetailServiceImpl extends BaseServiceImpl<ChangequotadesigndetailMapper, ChangequotadesigndetailEntity> implements IChangequotadesigndetailService {

}
