package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherInviteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 招标邀请明细清单项 服务类
 * </p>
 *
 */
public interface IOtherInviteDetailService extends IBaseService<OtherInviteDetailEntity> {

    /**
     * 根据主表id 删除 招标邀请 明细
     * @param id
     */
    void delByInviteId(Long id);
}
