/*
 * Service contract for CmSubList records, extending IBaseService; each added operation wraps its
 * payload, an OddVO, OddSyncVo, Boolean or String, in a CommonResponse.
 */
package com.lorlalio.business.sync.service;

import com.lorlalio.business.sync.bean.CmSubList;
import com.lorlalio.business.sync.vo.OddSyncVo;
import com.lorlalio.business.sync.vo.OddVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICmSubListService extends IBaseService<CmSubList> {

    //引入中间表
    CommonResponse<OddVO> syncOdd(OddVO ibImglist);

    //同步标志位置
    CommonResponse<com.lorlalio.business.sync.vo.OddSyncVo> updateNcFlag(Integer ncFlag);


    /**
     * syncFlag and delSync both key on a Long id and report their outcome as a Boolean inside
     * CommonResponse.
     */
    CommonResponse<Boolean> syncFlag(Long id);

    CommonResponse<Boolean> delSync(Long id);

    CommonResponse<String> syncOddImport(OddVO oddVO);

    CommonResponse<String> nameContain(OddVO oddVO);

    CommonResponse<String> codeContain(String code, String contractCode);
}
