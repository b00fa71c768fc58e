/*
 * Service contract for SjyhtEntity contracts that adds three things: a change query by contract
 * number, creation of a supplement from a main contract id, and a paged list returned as JSON.
 */
package com.lorlalio.business.constructor.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.constructor.bean.SjyhtEntity;
import com.lorlalio.business.constructor.vo.HtbgVO;
import com.lorlalio.business.constructor.vo.SjyhtVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISjyhtService extends IBaseService<SjyhtEntity> {


CommonResponse<HtbgVO> queryChanged(String htbh);

    /**
     * @Description 补充合同新增接口
     * @param mainId
     * @return SjyhtVO
     */
    SjyhtVO addSupplementByConId(Long mainId);

    /**
     * Builds a page from queryParam and returns it as a JSONObject rather than a typed response.
     */
    JSONObject pageList(QueryParam queryParam);

}
