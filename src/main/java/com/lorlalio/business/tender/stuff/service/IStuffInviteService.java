package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffInviteService extends IBaseService<StuffInviteEntity> {

    /**
     * Moves the invitation's tender stage; code is the invitation's id as its caller hands it in.
     */
    void updateTenderStage(String code, int tenderStage);

}
