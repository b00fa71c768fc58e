/*
 * Service contract for KbmCategoryEntity covering save-or-update, parent lookup, tree views and
 * access checks. The tree methods return a JSONObject wrapped in CommonResponse, built either from
 * a QueryParam or from an access map keyed by Long id with Integer values. The children-id lookups
 * come in separate user and admin variants.
 */
package com.lorlalio.business.doc.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.doc.bean.KbmCategoryEntity;
import com.lorlalio.business.doc.vo.KbmCategoryVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IKbmCategoryService extends IBaseService<KbmCategoryEntity> {

    CommonResponse<KbmCategoryVO> saveOrUpdate(KbmCategoryVO kbmCategoryVO);

    List<KbmCategoryVO> findParentsById(Long id);

    CommonResponse<JSONObject> userTreeList(QueryParam queryParam);

    CommonResponse<List<Long>> userFindChildrenId(Long id);

    CommonResponse<JSONObject> userUploadTreeList(QueryParam queryParam);

    CommonResponse<JSONObject> adminTreeList(QueryParam queryParam);

    CommonResponse<List<Long>> adminFindChildrenId(Long id);

    /**
     * Returns a CommonResponse carrying a Boolean for one kbmId and fileCenterUserId pair.
     */
    CommonResponse<Boolean> kbmAccess(Long kbmId, Long fileCenterUserId);

    CommonResponse<List<Long>> userAccessQueryList(Long userId);

    CommonResponse<JSONObject> accessToTreeList(Map<Long, Integer> accessMap);

    CommonResponse<JSONObject> allAccessToTreeList(Map<Long, Integer> accessMap);

}
