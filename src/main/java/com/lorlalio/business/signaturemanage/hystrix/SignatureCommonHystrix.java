/*
 * Implements every method of the signature API by throwing a BusinessException with a failure
 * message, so none of them returns a value and a caller gets the exception instead of a default
 * result. As a Spring component, it can be injected wherever the interface is expected.
 */
package com.lorlalio.business.signaturemanage.hystrix;

import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.ContractVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrPreviewVO;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import feign.Response;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class SignatureCommonHystrix implements ISignatureCommonApi {
    @Override
    public Response addWatermark(WatermarkVO watermarkVO) {
        throw new BusinessException("合同文件添加水印失败!");
    }

    @Override
    public AttachmentVO fetchWatermarkAttachment(WatermarkVO watermarkVO) {
        throw new BusinessException("获取加水印的合同附件失败!");
    }

    @Override
    public WatermarkVO fetchWatermarkConfig(Long fileId, Long billId, String billCode, String billType, String sourceType) {
        throw new BusinessException("根据参数生成水印配置失败!");
    }

    @Override
    public CommonResponse<List<SignMgrPreviewVO>> fetchSignedContract(List<ContractVO> contracts) {
        throw new BusinessException("获取文件中心已签章的合同信息!");
    }

    @Override
    public CommonResponse<List<SignMgrPreviewVO>> fetchSignedContractAzt(List<ContractVO> contracts) {
        throw new BusinessException("获取文件中心已签章的合同信息!");
    }
}
