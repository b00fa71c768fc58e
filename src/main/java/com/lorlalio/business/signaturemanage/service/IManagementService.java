/*
 * Service contract for seal management records. It covers updating from a view object, single and
 * batch saves or updates, updates driven by a URL or an image URL, and a read by source seal id.
 */
package com.lorlalio.business.signaturemanage.service;

import com.lorlalio.business.signaturemanage.bean.ManagementEntity;
import com.lorlalio.business.signaturemanage.vo.ManagementVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 印章管理表 服务类
 * </p>
 *
 *
 */
public interface IManagementService extends IBaseService<ManagementEntity> {

    CommonResponse<ManagementVO> updateManagement(ManagementVO vo);

    void syncUpdate(ManagementEntity entity, String url);

    void batchSaveOrUpdate(List<ManagementEntity> sealDataList);

    void batchSave(List<ManagementEntity> sealList);

    /**
     * Alongside the rows to update, it takes a map of seal entities keyed by Long id to use as
     * reference data for those rows.
     */
    void batchUpdate(List<ManagementEntity> sealList, Map<Long, ManagementEntity> sealDataMap);

    /**
     * Applies one image URL to every seal id in the list.
     */
    void syncUpdateImgUrl(List<Long> sealIds, String imgUrl);

    ManagementEntity getBeSourceSealId(Long id);
}
