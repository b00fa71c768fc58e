/*
 * Spring service bean for PrjexecuteSecureInspectionItemEntity rows, registered as
 * prjexecuteSecureInspectionItemService. Its whole behaviour is inherited from BaseServiceImpl,
 * bound to PrjexecuteSecureInspectionItemMapper, and no members are added here.
 */
package com.lorlalio.business.prjdocs.service.impl;

import com.lorlalio.business.prjdocs.bean.PrjexecuteSecureInspectionItemEntity;
import com.lorlalio.business.prjdocs.mapper.PrjexecuteSecureInspectionItemMapper;
import com.lorlalio.business.prjdocs.service.IPrjexecuteSecureInspectionItemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prjexecuteSecureInspectionItemService")
public class PrjexecuteSecureInspectionItemServiceImpl extends BaseServiceImpl<PrjexecuteSecureInspectionItemMapper, PrjexecuteSecureInspectionItemEntity> implements IPrjexecuteSecureInspectionItemService {
}
