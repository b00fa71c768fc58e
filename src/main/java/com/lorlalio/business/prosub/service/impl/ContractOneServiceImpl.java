/*
 * Saves the one live schedule row that belongs to a contract parent, filling it from a ContractVO.
 * saveOrUpdateContractOne decides between update and insert. On update it looks up the row for
 * parentId with dr = 0. If that row is found, updateContractOneEntity copies the VO onto it and
 * keeps its id and version. Otherwise createContractOneEntity builds a new row with no id, no
 * attachIds and the given parentId. Both builders store signDate as the text of the VO value, and
 * both turn any copy failure into a BusinessException before anything is saved.
 */
package com.lorlalio.business.prosub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.prosub.bean.ContractOneEntity;
import com.lorlalio.business.prosub.mapper.ContractOneMapper;
import com.lorlalio.business.prosub.service.ContractOneService;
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
 * 合同附表1 服务实现类
 * </p>
 *
 */
@Service("entity.ContractOneService")
public class ContractOneServiceImpl extends BaseServiceImpl<ContractOneMapper, ContractOneEntity> implements ContractOneService {

    private static final Logger logger = LoggerFactory.getLogger(ContractOneServiceImpl.class);

    /**
     * With isUpdate true it rewrites the live row for parentId if one exists and inserts
     * otherwise. With isUpdate false it always inserts, even when a live row for parentId already
     * exists. The returned entity is the one just written.
     */
    @Override
    public ContractOneEntity saveOrUpdateContractOne(Long parentId, ContractVO saveorUpdateVO, boolean isUpdate) {
        if (isUpdate) {
            // 更新操作：先根据parentId查询数据是否存在
            LambdaQueryWrapper<ContractOneEntity> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.eq(ContractOneEntity::getParentId, parentId);
            queryWrapper.eq(BaseEntity::getDr, 0); // 只查询未删除的数据

            // The lookup expects at most one live row per parentId; the row it returns is the one
            // that gets rewritten.
            ContractOneEntity existingEntity = getOne(queryWrapper);
            if (existingEntity != null) {
                // 数据存在，执行更新
                updateContractOneEntity(existingEntity, saveorUpdateVO);
                // Writes the merged row by the id that updateContractOneEntity kept from the
                // loaded row, not by any id carried in the VO.
                this.updateById(existingEntity);
                logger.debug("更新附表1数据成功，parentId: {}, 记录ID: {}", parentId, existingEntity.getId());
                return existingEntity;
            } else {
                // 数据不存在，执行新增
                ContractOneEntity contractOneEntity = createContractOneEntity(parentId, saveorUpdateVO);
                // An update request for a parent with no live row falls back to inserting a fresh
                // one, so callers need not know whether the row exists.
                this.save(contractOneEntity);
                logger.debug("新增附表1数据成功，parentId: {}", parentId);
                return contractOneEntity;
            }
        } else {
            // 新增操作：直接执行新增
            ContractOneEntity contractOneEntity = createContractOneEntity(parentId, saveorUpdateVO);
            this.save(contractOneEntity);
            logger.debug("新增附表1数据成功，parentId: {}", parentId);
            return contractOneEntity;
        }
    }

    /**
     * 创建附表1实体
     *
     * @param parentId 父id
     * @param saveorUpdateVO    源对象
     * @return 附表1实体
     */
    private ContractOneEntity createContractOneEntity(Long parentId, ContractVO saveorUpdateVO) {
        ContractOneEntity contractOneEntity = new ContractOneEntity();
        try {
            // With a null VO the blank entity is returned as is, without parentId, and the caller
            // saves it that way.
            if (saveorUpdateVO != null && contractOneEntity != null) {
                // Copies each readable VO property whose name matches a writable entity property
                // and whose type is assignable, null values included. A signDate whose type is not
                // assignable to the entity's String field is skipped here, which is why it is set
                // further down.
                BeanUtils.copyProperties(saveorUpdateVO, contractOneEntity);
                // 设置特殊字段
                contractOneEntity.setId(null);
                contractOneEntity.setParentId(parentId);
                // Attachment ids from the VO are not carried over to this row.
                contractOneEntity.setAttachIds(null);

                logger.debug("附表1字段复制完成，parentId: {}", parentId);
            } else {
                logger.warn("源对象或目标对象为空，跳过附表1字段复制");
            }
        } catch (Exception e) {
            logger.error("附表1字段复制失败", e);
            // A copy failure is logged and rethrown as a BusinessException carrying the original
            // message, so the caller's save never runs.
            throw new BusinessException("附表1字段复制失败：" + e.getMessage());
        }


        //Date类型转字符串
        if (saveorUpdateVO != null && saveorUpdateVO.getSignDate() != null) {
            contractOneEntity.setSignDate(saveorUpdateVO.getSignDate().toString());
        }

        return contractOneEntity;
    }

    /**
     * 更新附表1实体
     *
     * @param existingEntity 现有实体
     * @param saveorUpdateVO 源对象
     */
    private void updateContractOneEntity(ContractOneEntity existingEntity, ContractVO saveorUpdateVO) {
        try {
            if (saveorUpdateVO != null && existingEntity != null) {
                // 保存重要字段
                Long id = existingEntity.getId();
                // copyProperties would overwrite id and version with the VO's values. Both are
                // captured first and put back, which keeps updateById aimed at the loaded row with
                // its stored version.
                Integer version = existingEntity.getVersion();

                // All other matching properties are overwritten, and a null in the VO replaces the
                // stored value.
                BeanUtils.copyProperties(saveorUpdateVO, existingEntity);

                // 恢复重要字段
                existingEntity.setId(id);
                existingEntity.setVersion(version);

                logger.debug("附表1字段更新完成，记录ID: {}", existingEntity.getId());
            } else {
                logger.warn("源对象或目标对象为空，跳过附表1字段更新");
            }
        } catch (Exception e) {
            logger.error("附表1字段更新失败", e);
            throw new BusinessException("附表1字段更新失败：" + e.getMessage());
        }

        //Date类型转字符串
        if (saveorUpdateVO != null && saveorUpdateVO.getSignDate() != null) {
            existingEntity.setSignDate(saveorUpdateVO.getSignDate().toString());
        }
    }
}
