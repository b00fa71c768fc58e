/*
 * Updates the signature state of a rent contract found by id. When the requested status equals the
 * signed code, the contract is also marked in performance and filed, and gets today as its
 * effective date. A configuration parameter decides whether the signed date is also set to today.
 * The contract is then pushed onward as a mapped view object and saved. Any other status only
 * replaces the signature state, and a missing contract yields an error response with nothing
 * saved.
 */
package com.lorlalio.business.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.rent.bean.RentContractEntity;
import com.lorlalio.business.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.rent.service.IRentContractChangeService;
import com.lorlalio.business.rent.service.IRentContractService;
import com.lorlalio.business.rent.service.IRentSignatureService;
import com.lorlalio.business.rent.vo.RentContractVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("rentSignatureService")
public class RentSignatureServiceImpl implements IRentSignatureService {

    @Autowired
    private IRentContractService contractService;
    @Autowired
    private IRentContractChangeService changeService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IAttachmentApi attachmentApi;
    @Value("${rentContract.mainContract}")
    private String mainContarct;
    @Value("${rentContract.changeContract}")
    private String changeContract;
    @Autowired
    private IParamConfigApi paramConfigApi;
    /**
     * Code of the configuration parameter whose value decides whether completing the electronic
     * signature also overwrites the contract's signed date.
     */
    private static final String UPDATE_CON_SIGN_DATE_PARAM_NAME = "P-U9uddl0182";

    @Override
    public CommonResponse<String> changeStatus(Long id, int signatureStatus, String refCode) {

        logger.info("进入签章状态修改流程------------->{}", refCode);
        RentContractEntity contractEntity = contractService.selectById(id);
        if (contractEntity != null) {
            // The signed code is held as a string, so it is parsed to an integer before comparing
            // it with the incoming int status.
            if (signatureStatus == Integer.valueOf(SignatureStatusEnum.已签章.getCode())) {
                contractEntity.setSignatureState(SignatureStatusEnum.已签章.getCode());
                contractEntity.setContractPerformanceState(ContractPerformanceStateEnum.履约中.getStateCode());
                contractEntity.setFilingStatus(FilingStatusEnum.已归档.getTypeCode());
                contractEntity.setFilingRef(0);
                contractEntity.setEffectiveDate(new Date());
                // 通过参数 P-U9uddl0182  确定是否通过当前电子签章完成日期更新合同签订日期
                CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(UPDATE_CON_SIGN_DATE_PARAM_NAME);
                // A failed lookup is only logged; the update below depends solely on the response
                // carrying data whose value is "1", so any other value, or no data, leaves the
                // signed date unchanged.
                if (!response.isSuccess()) {
                    logger.error("查询电中签章合同-【id-{}】是否更新合同签订日期参数失败，暂不更新合同签订日期: {}",
                            id, JSONObject.toJSONString(response));
                }
                if (null != response.getData() && "1".equals(response.getData().getValueData())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    logger.info("合同【id-{}，原签订日期：{}, 根据电子签章合同更新合同签订日期参数:{}，将合同签订日期改为当前签章完成日期:{}】",
                            id, contractEntity.getSignedDate() == null ? null : sdf.format(contractEntity.getSignedDate()),
                            JSONObject.toJSONString(response.getData()), sdf.format(new Date()));
                    contractEntity.setSignedDate(new Date());
                }
                // The pushed object is mapped from the entity after the fields above are set, so
                // it carries the new signature, performance, filing and date values; saving
                // follows after both branches.
                contractService.pushContract(BeanMapper.map(contractEntity, RentContractVO.class));
            } else {
                // Any other status is stored as its decimal string, for example 2 becomes "2",
                // leaving performance, filing and dates untouched.
                contractEntity.setSignatureState(String.valueOf(signatureStatus));
            }
            contractService.saveOrUpdate(contractEntity, false);
            logger.info("主合同签章状态已修改---------------->");
            return CommonResponse.success("签章状态修改成功！");
        }
        return CommonResponse.error("找不到合同，请检查合同主键！");
    }
}
