package com.lorlalio.business.contractbase.home.service;

import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoChangeHisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 项目基本信息变更历史
 *
 */
public interface IPortalProjectInfoChangeHisService  extends IBaseService<PortalProjectInfoChangeHisEntity>{

}
