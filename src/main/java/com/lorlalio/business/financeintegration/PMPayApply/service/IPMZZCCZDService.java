/*
 * Service contract for PMZZCCZDEntity rows: the generic operations of IBaseService plus
 * deleteByIds over a list of ids.
 */
package com.lorlalio.business.financeintegration.PMPayApply.service;

import com.lorlalio.business.financeintegration.PMPayApply.bean.PMZZCCZDEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPMZZCCZDService extends IBaseService<PMZZCCZDEntity> {

    boolean deleteByIds(List<String> listIds);
}
