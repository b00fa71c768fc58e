/*
 * Declares a Feign client for the "ejc-signaturemanage-web" service that adds watermarks to
 * contract files and reads signed-contract previews. Requests go to the base URL in
 * common.env.feign-client-url plus the service path and the "/common" prefix. If a call fails,
 * Feign can return results from SignatureCommonHystrix instead.
 */
package com.lorlalio.business.signaturemanage.api;

import com.lorlalio.business.signaturemanage.hystrix.SignatureCommonHystrix;
import com.lorlalio.business.signaturemanage.vo.ContractVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrPreviewVO;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import feign.Response;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The url attribute sets the host directly, and path is put in front of every mapping, so each
 * endpoint resolves to url/ejc-signaturemanage-web/common/...
 */
@FeignClient(name = "ejc-signaturemanage-web", path = "ejc-signaturemanage-web", url = "${common.env.feign-client-url}", fallback = SignatureCommonHystrix.class)
public interface ISignatureCommonApi {
	/**
	 * Every mapping below starts with this prefix, so changing it moves all five endpoints at
	 * once.
	 */
	public static final String API_PREFIX = "/common";

	/**
	 * 合同文件添加水印
	 * @param watermarkVO
	 * @return
	 */
	@PostMapping(value = API_PREFIX + "/addWatermark", consumes = MediaType.APPLICATION_JSON_UTF8_VALUE)
	public Response addWatermark(@RequestBody WatermarkVO watermarkVO);

	/**
	 * 获取加完水印的合同附件
	 * @param watermarkVO
	 * @return
	 */
	@PostMapping(API_PREFIX + "/fetchWatermarkAttachment")
	public AttachmentVO fetchWatermarkAttachment(@RequestBody WatermarkVO watermarkVO);

	/**
	 * 根据参数生成水印配置
	 * 
	 * @param fileId
	 * @param billId
	 * @param billCode
	 * @param billType
	 * @param sourceType
	 * @return
	 */
	@GetMapping(API_PREFIX + "/fetchWatermarkConfig")
	@Deprecated
	public WatermarkVO fetchWatermarkConfig(@RequestParam(value = "fileId", required = true) Long fileId, @RequestParam(value = "billId", required = true) Long billId, @RequestParam(value = "billCode", required = true) String billCode,
			@RequestParam(value = "billType", required = true) String billType, @RequestParam(value = "sourceType", required = true) String sourceType);

	/**
	 * 文件中心通过合同id获取已签章的合同信息
	 * @param contracts
	 * @return
	 */
	@PostMapping(API_PREFIX + "/fetchSignedContract")
	CommonResponse<List<SignMgrPreviewVO>> fetchSignedContract(@RequestBody List<ContractVO> contracts);

	/**
	 * Takes and returns the same shapes as fetchSignedContract, but posts to its own endpoint, so
	 * the server can treat these contracts differently.
	 */
	@PostMapping(API_PREFIX + "/fetchSignedContractAzt")
	CommonResponse<List<SignMgrPreviewVO>> fetchSignedContractAzt(@RequestBody List<ContractVO> contracts);
}
