/*
 * Service contract for linker change records that adds a method to push a given entity and one to
 * sync a bill read from the servlet request.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IMatLinkerChangeService extends IBaseService<MatLinkerChangeEntity> {

    String pushBill(MatLinkerChangeEntity entity);

    CommonResponse<String> syncBill(HttpServletRequest request);
}
