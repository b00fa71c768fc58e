/*
 * Service contract for Imgprog that syncs from a SumGrapVO, deletes by id, and reads back a count
 * and raw lists.
 */
package com.lorlalio.business.sync.service;

import com.lorlalio.business.sync.bean.Imgprog;
import com.lorlalio.business.sync.vo.SumGrapVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public interface IImgprogService extends IBaseService<Imgprog> {

    /**
     * Only syncImg and delSyncImg suspend the caller's transaction via Propagation.NOT_SUPPORTED;
     * the three read methods declare no transaction settings.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    CommonResponse<String> syncImg(SumGrapVO sumGrapVO);

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    CommonResponse<String> delSyncImg(Long id);

    Integer getSyncImg( Long id);

    List selectStatus(Integer day);

    List getSyncImgList();

}
