/*
 * Service contract for Calculate records whose added methods wrap results in CommonResponse: a
 * String for sync and delSync, a CalculateVO list for settleFlagSync.
 */
package com.lorlalio.business.sync.service;

import com.lorlalio.business.sync.bean.Calculate;
import com.lorlalio.business.sync.vo.CalculateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public interface ICalculateService extends IBaseService<Calculate> {

    /**
     * sync and delSync run with Propagation.NOT_SUPPORTED, suspending any surrounding transaction;
     * settleFlagSync carries no such setting.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    CommonResponse<String> sync(List<CalculateVO> ibImglist);

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    CommonResponse<String> delSync(Long id);

    CommonResponse<List<CalculateVO>> settleFlagSync(String code,Long id);
}
