/*
 * Service contract for PMZZCRKDEntity rows: the generic operations of IBaseService plus
 * deleteByIds over a list of ids.
 */
package com.lorlalio.business.financeintegration.PMPayApply.service;

import com.lorlalio.business.financeintegration.PMPayApply.bean.PMZZCRKDEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPMZZCRKDService extends IBaseService<PMZZCRKDEntity> {

    boolean deleteByIds(List<String> listIds);
}
