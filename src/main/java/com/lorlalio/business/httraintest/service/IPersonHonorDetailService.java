/*
 * Service contract for honor detail entities. It adds no methods to IBaseService.
 */
package com.lorlalio.business.httraintest.service;

import com.lorlalio.business.httraintest.bean.PersonHonorDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPersonHonorDetailService extends IBaseService<PersonHonorDetailEntity> {

}
