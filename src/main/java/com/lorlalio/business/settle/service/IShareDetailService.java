/*
 * Adds nothing to the generic base service for ShareDetailEntity rows.
 */
package com.lorlalio.business.settle.service;

import com.lorlalio.business.settle.bean.ShareDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IShareDetailService extends IBaseService<ShareDetailEntity> {

}
