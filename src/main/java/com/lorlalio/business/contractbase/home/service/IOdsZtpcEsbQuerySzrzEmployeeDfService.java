/*
 * Declares the employee service for OdsZtpcEsbQuerySzrzEmployeeDfEntity, adding getNumber, which
 * turns a String id into a String result wrapped in CommonResponse.
 */
package com.lorlalio.business.contractbase.home.service;

import com.lorlalio.business.contractbase.home.bean.OdsZtpcEsbQuerySzrzEmployeeDfEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOdsZtpcEsbQuerySzrzEmployeeDfService  extends IBaseService<OdsZtpcEsbQuerySzrzEmployeeDfEntity>{

    CommonResponse<String> getNumber(String id);
}
