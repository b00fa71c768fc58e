/*
 * Implements ICmContractInfoApi as a Spring component whose six methods each return the same error
 * CommonResponse reporting a network problem and a failed query. This covers the paged sub and
 * material contract-info lookups, the lease and material info lists by contract key, the lease
 * price records by contract and info key, and the lease info list for several contracts.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.api.ICmContractInfoApi;
import com.lorlalio.business.dataexchange.vo.CmContractInfoVO;
import com.lorlalio.business.dataexchange.vo.LeaseInfoPriceRecordVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CmContractInfoHystrix implements ICmContractInfoApi {
	@Override
	public CommonResponse<IPage<CmContractInfoVO>> querySubCmContractInfoRef(String pkContract, Integer pageNumber, Integer pageSize, String condition, String searchText) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<IPage<CmContractInfoVO>> queryMatContractInfoRef(String pkContract, Integer pageNumber, Integer pageSize, String condition, String searchText) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<List<CmContractInfoVO>> queryLeaseContractInfoById(String pkContract) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

    @Override
    public CommonResponse<List<CmContractInfoVO>> queryMatContractInfoById(String pkContract) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

	@Override
	public CommonResponse<List<LeaseInfoPriceRecordVO>> queryLeasePriceById(String pkContract, String pkContractInfo) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	/**
	 * The id list is not read, so an empty or null list gets the same error result as a populated
	 * one.
	 */
	@Override
	public CommonResponse<List<CmContractInfoVO>> queryLeaseContractInfoByIdList(List<String> contractIdList) {
		return CommonResponse.error("网络问题， 查询失败。");
	}
}
