package com.lorlalio.business.contractbase.home.service;

import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 项目基本信息变更
 *
 */
public interface IPortalProjectInfoChangeService  extends IBaseService<PortalProjectInfoChangeEntity>{

}
