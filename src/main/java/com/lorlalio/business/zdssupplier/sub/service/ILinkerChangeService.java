/*
 * Declares the operations on LinkerChangeEntity records that go beyond IBaseService. Results come
 * back in several forms: a bare LinkerChangeVO, a LinkerChangeVO wrapped in CommonResponse, a
 * String from pushBill, a CommonResponse of String from syncBill, or a fastjson JSONObject from
 * contrast. Every lookup uses a Long id, and syncBill reads its input straight from the
 * HttpServletRequest.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.sub.bean.LinkerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

public interface ILinkerChangeService extends IBaseService<LinkerChangeEntity> {

    /**
     * Returns the saved VO inside a CommonResponse, not bare as queryDetail and addConvertById
     * return theirs, so callers must unwrap it.
     */
    CommonResponse<LinkerChangeVO> saveOrUpdate(LinkerChangeVO changeRequest);

    CommonResponse<LinkerChangeVO> pushStatus(Long id);

    /**
     * 根据变更id转换为正式联系人
     * @param changeId
     * @return
     */
    LinkerChangeVO addConvertById(Long changeId);

    LinkerChangeVO queryDetail(Long id);

    /**
     * Takes the entity type, not a LinkerChangeVO, even though the parameter is named
     * linkerChangeVO. It reports its outcome as a String.
     */
    String pushBill(LinkerChangeEntity linkerChangeVO);

    /**
     * 联系人变更对比
     * @param linkerId
     * @param changeId
     * @param handle
     * @return
     */
    JSONObject contrast(Long linkerId, Long changeId, String handle);

    /**
     * 联系人变更同步单据
     * @param httpRequest
     * @return
     */
    CommonResponse<String> syncBill(HttpServletRequest httpRequest);
}
