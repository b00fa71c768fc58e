/*
 * Manages supplements to rent contracts. Saving maps the VO to an entity and back, and building a
 * new supplement copies the parent contract's identity fields. The detail view returns the
 * contract's stored flag with its supplements newest first. Both read paths load the parent
 * through contractOf, which throws when the contract is absent.
 */
package com.lorlalio.business.equipment.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.equipment.bean.RentContractEntity;
import com.lorlalio.business.equipment.bean.SupplementRentContractEntity;
import com.lorlalio.business.equipment.mapper.SupplementRentContractMapper;
import com.lorlalio.business.equipment.service.IRentContractService;
import com.lorlalio.business.equipment.service.ISupplementRentContractService;
import com.lorlalio.business.equipment.vo.SupplementRentContractRecordVO;
import com.lorlalio.business.equipment.vo.SupplementRentContractVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplementRentContractService")
public class SupplementRentContractServiceImpl extends BaseServiceImpl<SupplementRentContractMapper, SupplementRentContractEntity> implements ISupplementRentContractService {

    @Autowired
    private IRentContractService rentContractService;

    /**
     * Saves through the base saveOrUpdate and maps the saved entity back. The parent contract's
     * supplementFlag is not changed here; only updateContractIsSupplementFlag sets it.
     */
    @Override
    public SupplementRentContractVO insertOrUpdate(SupplementRentContractVO vo) {
        SupplementRentContractEntity entity = BeanMapper.map(vo, SupplementRentContractEntity.class);
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, SupplementRentContractVO.class);
    }

    /**
     * Returns an unsaved VO with only the parent link, code, name, project and organization
     * filled. billCode and billState stay null until the caller sets them.
     */
    @Override
    public SupplementRentContractVO addConvertByConId(Long contractId) {
        RentContractEntity contract = contractOf(contractId);
        SupplementRentContractVO vo = new SupplementRentContractVO();
        vo.setMainContractId(contract.getId());
        vo.setMainContractCode(contract.getBillCode());
        vo.setMainContractName(contract.getContractName());
        vo.setProjectId(contract.getProjectId());
        vo.setOrgId(contract.getOrgId());
        return vo;
    }

    @Override
    public SupplementRentContractRecordVO queryDetailRecord(Long id) {
        RentContractEntity contract = contractOf(id);
        SupplementRentContractRecordVO record = new SupplementRentContractRecordVO();
        record.setContractId(id);
        // The flag is read as stored on the contract; the list below is loaded separately from the
        // supplement table.
        record.setSupplementFlag(contract.getSupplementFlag());
        record.setDetailList(BeanMapper.mapList(super.list(new QueryWrapper<SupplementRentContractEntity>()
                .eq("main_contract_id", id).orderByDesc("create_time")), SupplementRentContractVO.class));
        return record;
    }

    /**
     * Throws BusinessException with a not-found message instead of returning null, so callers can
     * use the contract directly.
     */
    private RentContractEntity contractOf(Long id) {
        RentContractEntity contract = rentContractService.getById(id);
        if (contract == null) {
            throw new BusinessException("租赁合同不存在！");
        }
        return contract;
    }
}
