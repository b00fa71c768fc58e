/*
 * Service contract for DesignChangeEntity: the generic base service operations, plus a
 * deleteBillCode operation that takes a list of bill codes.
 */
package com.lorlalio.business.pro.change.service;

import com.lorlalio.business.pro.change.bean.DesignChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDesignChangeService  extends IBaseService<DesignChangeEntity> {

    void deleteBillCode(List<String> billCode);
}
