/*
 * Service contract for SupAcceptDetailEntity that adds a lookup returning the details for one
 * accept id.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.SupAcceptDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupAcceptDetailService extends IBaseService<SupAcceptDetailEntity> {

    List<SupAcceptDetailEntity> queryListByAcceptId(Long acceptId);
}
