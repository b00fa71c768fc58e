/*
 * Extends IBaseService for MaterialChangeEntity with VO-level save, bulk delete, record and
 * comparison queries, a contract push and a parameter check. Several methods reach into contract
 * data: queryContractRecordDetail is keyed by a contract id, and pushContract takes a
 * MaterialContractVO. Results come back in different shapes, from VOs to a CommonResponse, a
 * Boolean and a loose map.
 */
package com.lorlalio.business.assist.material.service;

import com.lorlalio.business.assist.material.bean.MaterialChangeEntity;
import com.lorlalio.business.assist.material.vo.MaterialChangeVO;
import com.lorlalio.business.assist.material.vo.MaterialContractVO;
import com.lorlalio.business.assist.material.vo.record.MaterialChangeRecordVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

public interface IMaterialChangeService extends IBaseService<MaterialChangeEntity> {

    MaterialChangeVO saveOrUpdate(@RequestBody MaterialChangeVO vo);

    /**
     * Takes whole MaterialChangeVO objects, not bare Long ids, so callers must build VOs.
     */
    void deleteByIds(List<MaterialChangeVO> ids);

    MaterialChangeRecordVO queryChangeRecord(Long id);

    MaterialChangeVO queryContractRecordDetail(Long contractId);

    /**
     * Wraps its String result in a CommonResponse, taking an id, a code and a Boolean flag.
     */
    CommonResponse<String> effectiveSaveWriteContract(Long id, String code, Boolean flag);

    Boolean pushContract(MaterialContractVO materialContractVO, String code);

    /**
     * Returns an untyped map, so callers depend on key names fixed only by the implementation.
     */
    Map<String, Object> queryChangeCompare(Long id);

    ParamsCheckVO priceCheckParams(MaterialChangeVO vo);
}
