/*
 * Wraps three mapper queries over contract detail sub-rows. Each query turns the generic
 * QueryParam into a wrapper with the inherited changeToQueryWrapper and passes it on, together
 * with the page object and, where given, the contract id. With MyBatis-Plus pagination, an IPage
 * argument lets the mapper return one page.
 */
package com.lorlalio.business.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.material.bean.MaterialContractDetailSubEntity;
import com.lorlalio.business.material.mapper.MaterialContractDetailSubMapper;
import com.lorlalio.business.material.service.IMaterialContractDetailSubService;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @ClassName MaterialContractDetailSubServiceImpl
 */
@Service("materialContractDetailSubService")
public class MaterialContractDetailSubServiceImpl extends BaseServiceImpl<MaterialContractDetailSubMapper, MaterialContractDetailSubEntity> implements IMaterialContractDetailSubService {

	/**
	 * The contract id is passed apart from the wrapper, so the mapper's SQL decides how it limits
	 * the rows.
	 */
	@Override
    public List<MaterialContractDetailSubEntity> queryResidualQuantity(IPage<MaterialContractDetailSubEntity> pageData, QueryParam queryParam, Long contractId) {
	    QueryWrapper wrapper = changeToQueryWrapper(queryParam);
	    return baseMapper.queryResidualQuantity(pageData, wrapper, contractId);
	}

	/**
	 * Follows the same path as queryResidualQuantity but calls the mapper's
	 * queryResidualQuantity4Settle query.
	 */
	@Override
	public List<MaterialContractDetailSubEntity> queryResidualQuantity4Settle(IPage<MaterialContractDetailSubEntity> pageData, QueryParam queryParam, Long contractId) {
		QueryWrapper wrapper = changeToQueryWrapper(queryParam);
		return baseMapper.queryResidualQuantity4Settle(pageData, wrapper, contractId);
	}

	/**
	 * Unlike the other two methods, this one takes no contract id, so the rows are narrowed only
	 * by the wrapper built from queryParam.
	 */
	@Override
	public List<MaterialContractDetailSubEntity> queryContractDetailAsset(IPage<MaterialContractDetailSubEntity> pageData, QueryParam queryParam) {
	    QueryWrapper wrapper = changeToQueryWrapper(queryParam);
		return baseMapper.queryContractDetailAsset(pageData, wrapper);
	}
}
