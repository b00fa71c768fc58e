/*
 * Adjustment service contract over the shared base service: save or load an adjustment view object
 * by id, plus three import entry points that read from the servlet request and may write to the
 * response.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.AdjustEntity;
import com.lorlalio.business.process.vo.AdjustVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IAdjustService extends IBaseService<AdjustEntity> {
    AdjustVO insertOrUpdate(AdjustVO adjustVO);

    AdjustVO queryDetail(Long id);

    /**
     * The Integer type picks the import variant; this contract gives its values no meaning.
     */
    CommonResponse<Object> importData(Integer type, HttpServletRequest request, HttpServletResponse response);

    CommonResponse<Object> importOtherData(HttpServletRequest request, HttpServletResponse response);

    CommonResponse<Object> importEquipmentData(HttpServletRequest request, HttpServletResponse response);
}
