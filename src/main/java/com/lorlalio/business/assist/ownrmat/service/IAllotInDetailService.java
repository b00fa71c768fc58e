/*
 * Spring service contract for AllotInDetailEntity records, adding nothing to the generic
 * IBaseService operations.
 */
package com.lorlalio.business.assist.ownrmat.service;

import com.lorlalio.business.assist.ownrmat.bean.AllotInDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAllotInDetailService extends IBaseService<AllotInDetailEntity> {

}
