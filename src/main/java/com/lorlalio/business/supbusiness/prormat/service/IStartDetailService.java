/*
 * Service contract for StartDetailEntity that adds nothing to the inherited IBaseService methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.StartDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStartDetailService extends IBaseService<StartDetailEntity> {

}
