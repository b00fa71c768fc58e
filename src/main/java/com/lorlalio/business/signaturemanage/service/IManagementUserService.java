/*
 * Service contract for seal user rows. It repeats ManagementUserMapper's bulk delete by ids and
 * view lookup by source seal ids on top of the base service.
 */
package com.lorlalio.business.signaturemanage.service;

import com.lorlalio.business.signaturemanage.bean.ManagementUserEntity;
import com.lorlalio.business.signaturemanage.vo.ManagementUserVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 印章使用人 服务类
 * </p>
 *
 *
 */
public interface IManagementUserService extends IBaseService<ManagementUserEntity> {

    void deleteUserByIdList(List<Long> idList);

    List<ManagementUserVO> getBySourceSealIds(List<Long> sourceSealIds);
}
