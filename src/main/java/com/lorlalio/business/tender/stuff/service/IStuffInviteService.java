package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.business.tender.stuff.vo.StuffInviteVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffInviteService extends IBaseService<StuffInviteEntity> {

    /**
     * Moves the invitation's tender stage; code is the invitation's id as its caller hands it in.
     */
    void updateTenderStage(String code, int tenderStage);

    /** i8系统-材料招标立项-保存/修改 */
    CommonResponse<String> syncStuffInvite(StuffInviteVO vo);

    /** i8系统-材料定标立项-保存/修改 */
    CommonResponse<String> syncStuffBidInvite(StuffInviteVO vo);
}
