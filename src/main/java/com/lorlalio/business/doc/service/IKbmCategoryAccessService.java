/*
 * Service contract for KbmCategoryAccessEntity that adds batch save and delete, both taking a list
 * of KbmCategoryAccessVO and answering with a CommonResponse of String.
 */
package com.lorlalio.business.doc.service;

import com.lorlalio.business.doc.bean.KbmCategoryAccessEntity;
import com.lorlalio.business.doc.vo.KbmCategoryAccessVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IKbmCategoryAccessService extends IBaseService<KbmCategoryAccessEntity> {

    CommonResponse<String> saveKbmCategoryRole(List<KbmCategoryAccessVO> voList);

    CommonResponse<String> deleteKbmCategoryRole(List<KbmCategoryAccessVO> voList);

}
