/*
 * Spring service contract for AllotOutDetailEntity records; it declares no methods beyond
 * IBaseService.
 */
package com.lorlalio.business.assist.ownrmat.service;

import com.lorlalio.business.assist.ownrmat.bean.AllotOutDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAllotOutDetailService extends IBaseService<AllotOutDetailEntity> {

}
