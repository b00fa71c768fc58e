/*
 * A fallback implementation of the voucher API. Each of its four methods ignores its arguments and
 * returns an error response with the same network-failure message, so callers get a failed
 * CommonResponse and never voucher data. Because it is a Spring component, it can be injected
 * wherever an IVoucherApi is expected.
 */
package com.lorlalio.business.voucher.hystrix;

import com.lorlalio.business.accplat.originvoucher.vo.OriginVoucherVO;
import com.lorlalio.business.voucher.api.IVoucherApi;
import com.lorlalio.business.voucher.vo.VoucherInfo;
import com.lorlalio.business.voucher.vo.VoucherParams;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * @ClassName VoucherHystrix
 * @Desc 凭证服务降级
 */
@Component
public class VoucherHystrix implements IVoucherApi {
	/**
	 * The failure is the same whatever operation flag is passed, whether save or delete.
	 */
	@Override
	public CommonResponse<VoucherInfo> handleVoucher(VoucherParams voucherParams, String voucherOptFlag) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<VoucherInfo> save(VoucherParams voucherParams){
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<List<OriginVoucherVO>> get(VoucherInfo voucherInfo) {
		return CommonResponse.error("网络问题， 查询失败。");
	}

	@Override
	public CommonResponse<String> del(VoucherInfo voucherInfo) {
		return CommonResponse.error("网络问题， 查询失败。");
	}
}
