/*
 * Service contract for VisualMapEntity, with only the generic operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.datav.service;

import com.lorlalio.business.datav.bean.VisualMapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IVisualMapService extends IBaseService<VisualMapEntity> {

}
