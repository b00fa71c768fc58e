/*
 * Service contract for CompareProductEntity with only the inherited IBaseService operations.
 */
package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.CompareProductEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICompareProductService extends IBaseService<CompareProductEntity> {
}
