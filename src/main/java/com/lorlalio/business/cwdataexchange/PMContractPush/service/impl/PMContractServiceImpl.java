/*
 * Stores contract records pushed to the finance intermediate table and flags existing ones as
 * deleted. saveContract first rejects a blank contractId. It then fills in a generated id, yybs 0,
 * the current time as createTime, a null updateTime and dr 0, maps the VO to an entity and saves
 * it. updateEntity sets dr to 1 on rows matching a contract id and zgbz.
 */
package com.lorlalio.business.cwdataexchange.PMContractPush.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.cwdataexchange.PMContractPush.bean.PMContractEntity;
import com.lorlalio.business.cwdataexchange.PMContractPush.mapper.PMContractMapper;
import com.lorlalio.business.cwdataexchange.PMContractPush.service.IPMContractService;
import com.lorlalio.business.cwdataexchange.PMContractPush.vo.PMContractVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("PMContractService")
public class PMContractServiceImpl extends BaseServiceImpl<PMContractMapper, PMContractEntity> implements IPMContractService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    public CommonResponse<PMContractVO> saveContract(PMContractVO vo) {
        logger.info("合同推送财务---PMContractServiceImpl---saveContract方法--begin，pmContractVO={}", vo.toString());
        // A null result means the check passed; any other value is an error response returned to
        // the caller unchanged.
        CommonResponse<PMContractVO> checkResult = isNullDimensions(vo);
        if (checkResult != null) {
            return checkResult;
        }

        // 初始化中间表信息
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // These values overwrite whatever the caller sent, and the same VO is returned, so the
        // caller sees the generated id and timestamp.
        vo.setId(String.valueOf(IdWorker.getId()));
        vo.setYybs(0);
        vo.setCreateTime(sdf.format(new Date()));
        vo.setUpdateTime(null);
        vo.setDr(0);


        // vo copyProperties entity
        PMContractEntity saveEntity = BeanMapper.map(vo, PMContractEntity.class);

        super.saveOrUpdate(saveEntity, false);
        return CommonResponse.success("推送财务中间库成功", vo);
    }


    @Override
    public boolean updateEntity(String contractId, Integer zgbz) {
        LambdaUpdateWrapper<PMContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Both conditions must match, so only rows with this contractId and this zgbz get dr set
        // to 1; rows stay in the table.
        updateWrapper.eq(PMContractEntity::getContractId, contractId);
        updateWrapper.eq(PMContractEntity::getZgbz, zgbz);
        updateWrapper.set(PMContractEntity::getDr, 1);
        return super.update(updateWrapper);
    }


    /**
     * 检查非空字段
     */
    private CommonResponse<PMContractVO> isNullDimensions(PMContractVO vo) {
        // Only contractId is required; null, empty or whitespace-only values all fail.
        if (StringUtils.isBlank(vo.getContractId())) {
            logger.error("本次工资支付申请id不能为空，推送财务中间库失败，pMSalaryPayApplyVO-{}", vo.toString());
            return CommonResponse.error("本次工资支付申请id不能为空，推送财务中间库失败，请检查数据！");

        }
        return null;
    }


}
