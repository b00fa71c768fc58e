/*
 * Serves ChangequotadesignEntity records through Spring. The class adds nothing of its own, so
 * every call runs BaseServiceImpl's logic over ChangequotadesignMapper and this entity.
 */
package com.lorlalio.business.bedget.service.impl;

import com.lorlalio.business.bedget.bean.ChangequotadesignEntity;
import com.lorlalio.business.bedget.mapper.ChangequotadesignMapper;
import com.lorlalio.business.bedget.service.IChangequotadesignService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("changequotadesignService")
public class ChangequotadesignServiceImpl extends BaseServiceImpl<ChangequotadesignMapper, ChangequotadesignEntity> implements IChangequotadesignService {

}
