/*
 * Service contract for temporary use records: receive a record with an optional file, withdraw it,
 * store the supplier signature, and look a record up by source id.
 */
package com.lorlalio.business.supbusiness.proequipment.use.service;

import com.lorlalio.business.supbusiness.proequipment.use.bean.TemporaryUseRecordEntity;
import com.lorlalio.business.supbusiness.proequipment.use.vo.TemporaryUseRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public interface ITemporaryUseRecordService extends IBaseService<TemporaryUseRecordEntity> {
    /**
     * The record data comes in the request and the optional attachment comes as a multipart file.
     */
    boolean saveData(HttpServletRequest request, MultipartFile file);

    boolean delData(TemporaryUseRecordVO vo);

    TemporaryUseRecordVO saveSupplierSign(TemporaryUseRecordVO checkVO);

    TemporaryUseRecordVO queryBySourceId(String id);

}
