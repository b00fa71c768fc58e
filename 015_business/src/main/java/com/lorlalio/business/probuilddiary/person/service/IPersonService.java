/*
 * Contract for the person diary service, built on the generic IBaseService over PersonEntity:
 * paged PersonVO queries, a save-or-update that answers with a PersonVO, an Integer count over a
 * set of project ids, and a method that maps one PersonVO to another.
 */
package com.lorlalio.business.probuilddiary.person.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.probuilddiary.person.bean.PersonEntity;
import com.lorlalio.business.probuilddiary.person.vo.PersonVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Set;

public interface IPersonService extends IBaseService<PersonEntity> {

    CommonResponse<IPage<PersonVO>> newQuery(QueryParam param);

    CommonResponse<PersonVO> newSaveOrUpdate(PersonVO personVO);

    Integer countUncommitedState(Set<Long> projectIds);

    PersonVO autoPerson(PersonVO paramVo);
}
