/*
 * Service contract for check records that covers saving, removal, rollback, checkout and lookup by
 * date, with most methods answering through a raw CommonResponse.
 */
package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.CheckEntity;
import com.lorlalio.business.zdsstore.vo.CheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName zds_check
 * @Description 盘点信息服务接口
 * @Tips
 */
public interface ICheckService extends IBaseService<CheckEntity> {

    CommonResponse saveCheckStore(CheckEntity check);

    /**
     * The removal, rollback and checkout operations each work on a list of ids.
     */
    CommonResponse myRemoveByIds(List<Long> ids);

    CommonResponse checkRollback(List<Long> ids);

    CommonResponse checkOut(List<Long> ids);

    CommonResponse checkByDate(Long storeId,String checkDate);

    /**
     * Returns a CheckVO directly instead of a response wrapper.
     */
    CheckVO saveOrUpdate(CheckVO checkVO);
}
