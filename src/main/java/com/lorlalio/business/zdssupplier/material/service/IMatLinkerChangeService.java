package com.lorlalio.business.zdssupplier.material.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface IMatLinkerChangeService extends IBaseService<MatLinkerChangeEntity> {

    public MatLinkerChangeVO addConvertById(Long id);

    JSONObject contrast(Long id);

    /**
     * Reads its input from the raw HttpServletRequest, so callers must pass the request itself.
     */
    CommonResponse<String> syncBill(HttpServletRequest request);

    CommonResponse<MatLinkerChangeVO> saveOrUpdate(MatLinkerChangeVO param);

    /**
     * Returns a CommonResponse wrapper, unlike contrast and queryDetail, which return bare values.
     */
    CommonResponse<MatLinkerChangeVO> pushStatus(Long id);

    MatLinkerChangeVO queryDetail(Long id);

    String pushBill(MatLinkerChangeEntity entity);
}
