/*
 * Service contract for signature settings, built on the generic base service. It covers adding a
 * setting, reading one by id, and saving or updating one, each answered as a CommonResponse
 * wrapping the view object. It also has two default-seal lookups that answer a JSON object: one
 * keyed by a source class string, one by a list of unit ids.
 */
package com.lorlalio.business.signaturemanage.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.signaturemanage.bean.SignatureSettingEntity;
import com.lorlalio.business.signaturemanage.vo.SignatureSettingVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 签章设置  服务类
 * </p>
 *
 *
 */
public interface ISignatureSettingService extends IBaseService<SignatureSettingEntity> {

    CommonResponse<SignatureSettingVO> addNewSignature(SignatureSettingVO signatureSettingVO);

    CommonResponse<SignatureSettingVO> queryDetail(Long id);

    CommonResponse<SignatureSettingVO> saveOrUpdateSignature(SignatureSettingVO signatureSettingVO);

    CommonResponse<JSONObject> queryDefaultSeal(String sourceClasse);

    /**
     * Takes many unit ids at once but still answers one JSON object covering them all.
     */
    CommonResponse<JSONObject> getUnitsDefaultSeal(List<Long> unitIds);

}
