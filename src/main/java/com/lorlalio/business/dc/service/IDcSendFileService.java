/*
 * Service contract for sent-file records. Save and delete wrap their outcome in CommonResponse,
 * while the status update reports success as a plain boolean.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcSendFileEntity;
import com.lorlalio.business.dc.vo.DcSendFileVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDcSendFileService extends IBaseService<DcSendFileEntity> {

    boolean upgradeFileSts(DcSendFileEntity dcSendFileEntity);

    CommonResponse<DcSendFileVO> saveOrUpdate(DcSendFileVO dcSendFileVO);

    /**
     * Accepts whole VOs rather than bare ids.
     */
    CommonResponse<String> delete(List<DcSendFileVO> dcSendFileVOS);

}
