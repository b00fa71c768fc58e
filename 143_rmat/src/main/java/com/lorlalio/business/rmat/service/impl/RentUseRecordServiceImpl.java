/*
 * Saves and loads rent use records, and builds new ones from rent contracts. saveOrUpdate runs
 * these steps in order: it fills in a missing bill code from the bill code service, rejects a code
 * that another record of the current tenant already uses, copies the VO into an entity, joins the
 * detail line names into one equipment name, and saves. queryDetail and deleteRentUseRecord hand
 * off to the base service's selectById and removeByIds. queryDetails maps a rent contract into a
 * new record VO. It clears that VO's identity, code, state, audit fields and child lists, so
 * saving it creates a new record linked to the contract.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.rmat.bean.RentContractEntity;
import com.lorlalio.business.rmat.bean.RentUseRecordDetailEntity;
import com.lorlalio.business.rmat.bean.RentUseRecordEntity;
import com.lorlalio.business.rmat.mapper.RentUseRecordMapper;
import com.lorlalio.business.rmat.service.IRentContractService;
import com.lorlalio.business.rmat.service.IRentUseRecordDetailService;
import com.lorlalio.business.rmat.service.IRentUseRecordService;
import com.lorlalio.business.rmat.vo.RentUseRecordVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("RentUseRecordService")
public class RentUseRecordServiceImpl extends BaseServiceImpl<RentUseRecordMapper, RentUseRecordEntity> implements IRentUseRecordService {
    /**
     * Rule code sent to the bill code service when a record arrives with an empty bill code.
     */
    private static final String RENT_USE_BILL_CODE = "EQUIPMENT_RENT_USE";

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IRentUseRecordDetailService rentUseRecordDetailService;
    @Autowired
    private IRentContractService rentContractService;

    @Override
    public CommonResponse<RentUseRecordVO> saveOrUpdate(RentUseRecordVO rentUseRecordVo) {
        // The tenant comes from the invocation context, and both the code generation and the
        // duplicate checks below are limited to it.
        Long tenantId = InvocationInfoProxy.getTenantid();
        RentUseRecordEntity entity = null;
        String operateType = null;
        // A code supplied by the caller is kept as it is. It still goes through the uniqueness
        // check below.
        if (StringUtils.isEmpty(rentUseRecordVo.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(RENT_USE_BILL_CODE, tenantId);
            // If code generation fails, the save is aborted with an exception, so no record is
            // written without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            rentUseRecordVo.setBillCode(billCode.getData());
        }

        // A positive id means an update. The query excludes the record's own id, so saving a
        // record again with its own code does not count as a clash. A null, zero or negative id
        // counts as a new record, and then any row with the same tenant and code blocks the save.
        if (rentUseRecordVo.getId() != null && rentUseRecordVo.getId() > 0) {
            LambdaQueryWrapper<RentUseRecordEntity> query = Wrappers.lambdaQuery();
            query.eq(RentUseRecordEntity::getBillCode, rentUseRecordVo.getBillCode());
            query.eq(RentUseRecordEntity::getTenantId, tenantId);
            query.ne(RentUseRecordEntity::getId, rentUseRecordVo.getId());
            List<RentUseRecordEntity> entities = super.list(query);
            if (entities != null && entities.size() > 0) {
                throw new BusinessException("存在相同编码，不允许保存!");
            }
        } else {
            LambdaQueryWrapper<RentUseRecordEntity> query = Wrappers.lambdaQuery();
            query.eq(RentUseRecordEntity::getTenantId, tenantId);
            query.eq(RentUseRecordEntity::getBillCode, rentUseRecordVo.getBillCode());
            List<RentUseRecordEntity> entities = super.list(query);
            if (entities != null && entities.size() > 0) {
                throw new BusinessException("存在相同编码，不允许保存!");
            }
        }
        entity = BeanMapper.map(rentUseRecordVo, RentUseRecordEntity.class);
        // Dr is set to 0 on every save, whatever value the VO carried.
        entity.setDr(0);
        List<RentUseRecordDetailEntity> entityRentdetail = entity.getRentdetail();
        // Joins the names of the detail lines. For example, "Crane" and "Pump" give "Crane,Pump,",
        // and the substring then drops the last comma to give "Crane,Pump". With no detail lines,
        // equipmentName is left as it was mapped from the VO.
        String equipmentName="";
        if(entityRentdetail!=null&&entityRentdetail.size()>0){
            for (RentUseRecordDetailEntity rentUseRecordDetailEntity:entityRentdetail) {
                equipmentName+=rentUseRecordDetailEntity.getName()+",";
            }
            String substring = equipmentName.substring(0, equipmentName.length() - 1);
            entity.setEquipmentName(substring);
        }

        // useFlag is reset to 0 on every save, including updates.
        entity.setUseFlag(0);
        super.saveOrUpdate(entity, false);
        // The returned VO is mapped from the saved entity, so it carries the generated bill code
        // and the Dr and useFlag values set above.
        return CommonResponse.success(BeanMapper.map(entity, RentUseRecordVO.class));
    }

    @Override
    public RentUseRecordVO queryDetail(Long id) {
        RentUseRecordEntity entity = super.selectById(id);
        RentUseRecordVO rentUseRecordVo = BeanMapper.map(entity, RentUseRecordVO.class);
        return rentUseRecordVo;
    }

    @Override
    public void deleteRentUseRecord(List<RentUseRecordVO> vos) {
        // Only the ids are taken from the VOs. All other fields are ignored.
        super.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), false);
    }

    /**
     * 功能描述:<br> 根据合同id带出其对应的设备租赁信息
     *
     * @param id 设备租赁合同id
     * @return com.lorlalio.business.rmat.vo.RentUseRecordVO
     */
    @Override
    public RentUseRecordVO queryDetails(Long id) {
        RentContractEntity entity = rentContractService.selectById(id);
        RentUseRecordVO rentUseRecordVO = BeanMapper.map(entity, RentUseRecordVO.class);
        // The contract id must be copied into contractId before id is nulled on the next line, or
        // the link to the contract would be lost.
        rentUseRecordVO.setContractId(rentUseRecordVO.getId());
        rentUseRecordVO.setId(null);
        rentUseRecordVO.setBillCode(null);
        rentUseRecordVO.setBillState(null);
        rentUseRecordVO.setCreateUserCode(null);
        rentUseRecordVO.setCreateTime(null);
        rentUseRecordVO.setUpdateUserCode(null);
        rentUseRecordVO.setUpdateTime(null);
        // The child lists are cleared so the contract's detail and fee rows are not carried over
        // into the new record.
        rentUseRecordVO.setRentdetail(null);
        rentUseRecordVO.setRentfee(null);
        return rentUseRecordVO;
    }
}
