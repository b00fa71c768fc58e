/*
 * Service contract for KbmCategoryUploadEntity that adds batch save and delete, both taking a list
 * of KbmCategoryUploadVO and answering with a CommonResponse of String.
 */
package com.lorlalio.business.doc.service;

import com.lorlalio.business.doc.bean.KbmCategoryUploadEntity;
import com.lorlalio.business.doc.vo.KbmCategoryUploadVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IKbmCategoryUploadService extends IBaseService<KbmCategoryUploadEntity> {

    CommonResponse<String> saveKbmCategoryRole(List<KbmCategoryUploadVO> voList);

    CommonResponse<String> deleteKbmCategoryRole(List<KbmCategoryUploadVO> voList);

}
