/*
 * Declares the exit application service for ExitApplyEntity. It pushes confirmation and deletion
 * of an entity with a string parameter map, updates the confirm flag, exports Excel to the HTTP
 * response, and lists details that can be added.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.ExitApplyEntity;
import com.lorlalio.business.rmat.vo.ExitApplyDetailVO;
import com.lorlalio.business.rmat.vo.ExitApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

/**
 * <p>
 * 退场申请主 服务类
 * </p>
 *
 */
public interface IExitApplyService extends IBaseService<ExitApplyEntity> {
    CommonResponse<String> pushConfirmEntity(Map<String, String> param, ExitApplyEntity entity);

    /**
     * Writes the export to the HttpServletResponse and returns nothing.
     */
    void excelExport(QueryParam param, HttpServletResponse response);

    List<ExitApplyDetailVO> queryForAddDeatil(String orgNature, List<Long> corpNatureList, Long orgId);

    CommonResponse<ExitApplyVO> updateConfirmFlag(ExitApplyVO exitApplyVO);

    CommonResponse<String> pushDelete(Map<String, String> param, ExitApplyEntity entity);
}
