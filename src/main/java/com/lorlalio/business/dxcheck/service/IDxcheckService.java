/*
 * Service contract for DxcheckEntity whose operations all come from IBaseService.
 */
package com.lorlalio.business.dxcheck.service;

import com.lorlalio.business.dxcheck.bean.DxcheckEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDxcheckService extends IBaseService<DxcheckEntity> {

}
