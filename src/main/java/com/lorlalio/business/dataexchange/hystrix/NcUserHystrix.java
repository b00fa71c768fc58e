/*
 * Implements IUserApi as a Spring component covering user lists and corp-user lists, each
 * reachable either by a ts value or by a beginTime/endTime window. All four methods return the
 * same error CommonResponse reporting a network problem and a failed query, and none reads its
 * arguments.
 */
package com.lorlalio.business.dataexchange.hystrix;

import com.lorlalio.business.dataexchange.api.IUserApi;
import com.lorlalio.business.dataexchange.vo.CorpUser;
import com.lorlalio.business.dataexchange.vo.User;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestParam;

@Component
public class NcUserHystrix implements IUserApi {

	@Override
	public CommonResponse<List<User>> queryUsersByTs(@RequestParam(required = true) String ts) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<List<User>> queryUsersByQj(@RequestParam(required = false) String beginTime, @RequestParam(required = false) String endTime) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<List<CorpUser>> queryCorpUserByTs(@RequestParam(required = true) String ts) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	/**
	 * The row bounds beginRow and endRow are not read here, so any range, even one with beginRow
	 * above endRow, yields the same error.
	 */
	@Override
	public CommonResponse<List<CorpUser>> queryCorpUserByQj(@RequestParam(required = false) String beginTime, @RequestParam(required = false) String endTime, @RequestParam(required = false) Integer beginRow, @RequestParam(required = false) Integer endRow) {
		return CommonResponse.error("网络问题， 查询失败。");
	}
}
