/*
 * Service contract for ShareDetailEntity that adds nothing to the CRUD inherited from
 * IBaseService.
 */
package com.lorlalio.business.procost.service;

import com.lorlalio.business.procost.bean.ShareDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IShareDetailService extends IBaseService<ShareDetailEntity> {

}
