/*
 * Saves the one live second schedule row that belongs to a contract parent, filling it from a
 * ContractVO. saveOrUpdateContractTwo finds the row for parentId with dr = 0 when isUpdate is
 * true. When that row exists, updateContractTwoEntity copies the VO onto it while keeping id and
 * version, and updateById writes it. Otherwise createContractTwoEntity builds a new row with no id
 * or attachIds, and save inserts it. Unlike the first schedule, no property is converted by hand,
 * so only properties whose names and types match are filled.
 */
package com.lorlalio.business.prosub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.prosub.bean.ContractTwoEntity;
import com.lorlalio.business.prosub.mapper.ContractTwoMapper;
import com.lorlalio.business.prosub.service.ContractTwoService;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 合同附表2 服务实现类
 * </p>
 *
 */
@Service("ContractTwoService")
public class ContractTwoServiceImpl extends BaseServiceImpl<ContractTwoMapper, ContractTwoEntity> implements ContractTwoService {

    private static final Logger logger = LoggerFactory.getLogger(ContractTwoServiceImpl.class);

    /**
     * With isUpdate false it inserts even if a live row for parentId already exists. With isUpdate
     * true it updates that row, or inserts one when none is found.
     */
    @Override
    public ContractTwoEntity saveOrUpdateContractTwo(Long parentId, ContractVO saveorUpdateVO, boolean isUpdate) {
        if (isUpdate) {
            // 更新操作：先根据parentId查询数据是否存在
            LambdaQueryWrapper<ContractTwoEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(ContractTwoEntity::getParentId, parentId);
            queryWrapper.eq(BaseEntity::getDr, 0); // 只查询未删除的数据

            // Expects at most one live row per parentId; the returned row is the one rewritten.
            ContractTwoEntity existingEntity = getOne(queryWrapper);
            if (existingEntity != null) {
                // 数据存在，执行更新
                updateContractTwoEntity(existingEntity, saveorUpdateVO);
                // Writes by the id kept from the loaded row, so an id in the VO cannot redirect
                // the update.
                this.updateById(existingEntity);
                return existingEntity;
            } else {
                // 数据不存在，执行新增
                ContractTwoEntity contractTwoEntity = createContractTwoEntity(parentId, saveorUpdateVO);
                // An update request for a parent without a live row falls back to an insert.
                this.save(contractTwoEntity);
                return contractTwoEntity;
            }
        } else {
            // 新增操作：直接执行新增
            ContractTwoEntity contractTwoEntity = createContractTwoEntity(parentId, saveorUpdateVO);
            this.save(contractTwoEntity);
            logger.debug("新增附表2数据成功，parentId: {}", parentId);
            return contractTwoEntity;
        }
    }

    /**
     * 创建附表2实体
     *
     * @param parentId      父ID
     * @param saveorUpdateVO 合同VO，包含附表2需要的字段数据
     * @return 构建完成的附表2实体
     */
    private ContractTwoEntity createContractTwoEntity(Long parentId, ContractVO saveorUpdateVO) {
        ContractTwoEntity contractTwoEntity = new ContractTwoEntity();
        
        try {
            // With a null VO the blank entity is returned with no parentId set.
            if (saveorUpdateVO != null && contractTwoEntity != null) {
                // Copies each matching, type-assignable property, null values included; properties
                // with differing types stay unset.
                BeanUtils.copyProperties(saveorUpdateVO, contractTwoEntity);
                
                // 设置特殊字段
                contractTwoEntity.setId(null);
                contractTwoEntity.setParentId(parentId);
                // Attachment ids from the VO are not kept on this row.
                contractTwoEntity.setAttachIds(null);
                
                logger.debug("附表2字段复制完成，parentId: {}", parentId);
            } else {
                logger.warn("源对象或目标对象为空，跳过附表2字段复制");
            }

        } catch (Exception e) {
            logger.error("附表2字段复制失败", e);
            throw new BusinessException("附表2字段复制失败：" + e.getMessage());
        }

        return contractTwoEntity;
    }

    /**
     * 更新附表2实体
     *
     * @param existingEntity 现有附表2实体，将被更新
     * @param saveorUpdateVO 合同VO，包含要更新到附表2的字段数据
     */
    private void updateContractTwoEntity(ContractTwoEntity existingEntity, ContractVO saveorUpdateVO) {
        try {
            if (saveorUpdateVO != null && existingEntity != null) {
                // 保存重要字段
                Long id = existingEntity.getId();
                // Both id and version are taken before the copy and restored after it, so the
                // update still targets the loaded row with its stored version.
                Integer version = existingEntity.getVersion();

                // Every other matching property is overwritten, and a null in the VO clears the
                // stored value.
                BeanUtils.copyProperties(saveorUpdateVO, existingEntity);

                // 恢复重要字段
                existingEntity.setId(id);
                existingEntity.setVersion(version);

                logger.debug("附表2字段更新完成，记录ID: {}", existingEntity.getId());
            } else {
                logger.warn("源对象或目标对象为空，跳过附表2字段更新");
            }
        } catch (Exception e) {
            logger.error("附表2字段更新失败", e);
            // Copy failures become a BusinessException with the original message, so updateById is
            // not reached.
            throw new BusinessException("附表2字段更新失败：" + e.getMessage());
        }
    }
}
