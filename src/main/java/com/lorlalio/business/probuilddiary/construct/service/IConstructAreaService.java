/*
 * Service contract for construct-area headers: beyond IBaseService it saves a view object and
 * wraps the outcome in a response, and loads one area as a view object by id and calling service
 * name.
 */
package com.lorlalio.business.probuilddiary.construct.service;

import com.lorlalio.business.probuilddiary.construct.bean.ConstructAreaEntity;
import com.lorlalio.business.probuilddiary.construct.vo.ConstructAreaVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IConstructAreaService extends IBaseService<ConstructAreaEntity> {

    CommonResponse<ConstructAreaVO> insertOrUpdate(ConstructAreaVO areaVO);

    ConstructAreaVO queryDetail(Long id, String sourceServiceName);
}
