/*
 * Adds two operations on MaterialBasePriceEntity to IBaseService. Both take a MaterialBasePriceVO
 * and return a CommonResponse, one carrying the VO and the other a String.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMaterialBasePriceService extends IBaseService<MaterialBasePriceEntity> {

    CommonResponse<MaterialBasePriceVO> saves(MaterialBasePriceVO vo);

    CommonResponse<String> changeStatus(MaterialBasePriceVO vo);

}
