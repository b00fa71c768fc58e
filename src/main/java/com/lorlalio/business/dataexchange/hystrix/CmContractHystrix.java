/*
 * Implements ICmContractApi as a Spring component in which all six methods ignore their arguments
 * and return the same error CommonResponse reporting a network problem and a failed query. The
 * paged material, sub and general contract lookups, the per-corp subcontract page, the lookup by
 * contract id and the subcontract list by project all share this one failure result. A caller
 * therefore sees the failure through the returned response, not through an exception thrown from
 * these methods.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.api.ICmContractApi;
import com.lorlalio.business.dataexchange.vo.CmContract;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CmContractHystrix implements ICmContractApi {
	@Override
	public CommonResponse<IPage<CmContract>> queryMatContractRef(String pkCorp, Integer pageNumber, Integer pageSize,
																 String condition, String searchText) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<IPage<CmContract>> querySubContractRef(String pkCorp, Integer pageNumber, Integer pageSize,
																 String condition, String searchText) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<IPage<CmContract>> queryContractRef(String pkCorp, Integer pageNumber, Integer pageSize,
															  String condition, String searchText) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<CmContract> queryMatContractById(String contractId) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<IPage<CmContract>> querySubContractByCorp(String pkCorp, Integer pageNumber, Integer pageSize,
																	String condition, String searchText) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

    @Override
    public CommonResponse<List<CmContract>> querySubContractList(String pkProject, String searchText) {
        return CommonResponse.error("网络问题， 查询失败。");
    }
}
