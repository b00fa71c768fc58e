/*
 * Handles a signature status update for a contract termination document. After the incoming status
 * is shifted, the document's status is set; if the document is now signed and its contract is
 * still being performed, the contract is voided, pushed onward and saved again with the push
 * outcome. Only the "am_contract_relieve" reference code is handled; any other code returns an
 * error response without reading or writing data.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.material.bean.MaterialContractEntity;
import com.lorlalio.business.assist.material.bean.MaterialContractRelieveEntity;
import com.lorlalio.business.assist.material.service.IMaterialContractRelieveService;
import com.lorlalio.business.assist.material.service.IMaterialContractService;
import com.lorlalio.business.assist.material.service.IRelieveSignatureService;
import com.lorlalio.business.assist.material.vo.MaterialContractVO;
import com.lorlalio.business.assist.rmat.enums.BillPushStatusEnum;
import com.lorlalio.business.assist.rmat.enums.PerformanceStatusEnum;
import com.lorlalio.business.assist.rmat.enums.SignatureStatusEnum;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Date;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("materialRelieveSignatureService")
public class RelieveSignatureServiceImpl implements IRelieveSignatureService {

    private final Logger logger = LoggerFactory.getLogger(getClass());


    @Autowired
    private IMaterialContractRelieveService service;

    @Autowired
    private IMaterialContractService contractService;

    @Override
    public CommonResponse<String> relieveContract(Long id, Integer signatureStatus, String refCode) {
        logger.info("更新合同解除单据签章状态和合同状态，入参--id；{}，signatureStatus：{}，refCode：{}",
                id, signatureStatus, refCode);
        // The incoming code is one higher than the stored code, e.g. 2 is stored as 1; a null
        // status fails on unboxing here.
        signatureStatus -= 1;
        if (Objects.equals("am_contract_relieve", refCode)) {
            MaterialContractRelieveEntity materialContractRelieveEntity = service.selectById(id);

            //更新签章状态
            materialContractRelieveEntity.setSignatureStatus(signatureStatus);

            MaterialContractEntity contract = contractService.selectById(materialContractRelieveEntity.getContractId());
            // A missing contract aborts before the document or contract is saved.
            if(contract == null){
                throw new BusinessException("查询不到可修改状态的合同！");
            }
            logger.info("即将修改的合同信息--{}", JSONObject.toJSONString(contract));
            // Both conditions are needed; otherwise only the new signature status is saved on the
            // document.
            if (SignatureStatusEnum.已签章.getCode().equals(signatureStatus) && PerformanceStatusEnum.履约中.getCode().equals(contract.getPerformanceStatus())) {
                //设置生效日期
                materialContractRelieveEntity.setEffectiveDate(new Date());

                //更新合同状态
                contract.setPerformanceStatus(PerformanceStatusEnum.已作废.getCode());
                // The voided state is stored before the push, so it stays even if the push fails.
                contractService.saveOrUpdate(contract,false);
                logger.info("合同已作废！");
                //推送作废合同
                MaterialContractVO materialContractVO = BeanMapper.map(contract, MaterialContractVO.class);
                // The push result decides which push flag is recorded.
                boolean pushResult = contractService.pushContract(materialContractVO);
                if (pushResult){
                    contract.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
                }else{
                    contract.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                }
                // A second save records the push flag set after the push.
                contractService.saveOrUpdate(contract,false);
            }

            //保存解除合同单据
            service.saveOrUpdate(materialContractRelieveEntity, false);
        } else {
            return CommonResponse.error("合同解除单据签章状态更新失败！");
        }
        return CommonResponse.success("合同解除单据签章状态更新成功！");
    }
}
