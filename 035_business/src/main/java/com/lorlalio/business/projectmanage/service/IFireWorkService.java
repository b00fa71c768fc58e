/*
 * Service contract for FireWorkEntity; it declares nothing of its own, so IBaseService sets its
 * whole surface.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.FireWorkEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFireWorkService extends IBaseService<FireWorkEntity> {

}
