/*
 * Saves one project manager row of a supplier access bill and returns all manager rows of that
 * bill. It first checks the id card number format unless the card type is 2. It then rejects a
 * mobile phone number already used by another row under the same access id.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessManagerEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierAccessManagerMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierAccessManagerService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessManagerVO;
import com.lorlalio.business.zdssupbusiness.sup.utils.ChekIdCardUtils;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("supplierAccessManagerService")
public class SupplierAccessManagerServiceImpl extends BaseServiceImpl<SupplierAccessManagerMapper, SupplierAccessManagerEntity> implements ISupplierAccessManagerService {

    @Override
    public List<SupplierAccessManagerVO> managerSaveOrUpdate(SupplierAccessManagerVO saveOrUpdateVO) {
        // Only type 2 skips the format check. Any other value goes through the passport-number
        // check, null included, because Integer.valueOf(2).equals(null) is false.
        if(!Integer.valueOf(2).equals(saveOrUpdateVO.getIdCardType())){
            boolean validPassportNumber = ChekIdCardUtils.isValidPassportNumber(saveOrUpdateVO.getIdCardId());
            if(!validPassportNumber){
                throw new BusinessException("证件id,格式有误,请重新输入！");
            }
        }
        this.checkLinkerBySupplier(saveOrUpdateVO);
        SupplierAccessManagerEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierAccessManagerEntity.class);
        super.saveOrUpdate(entity, false);
        // The returned list is reloaded by access id, so it includes the row just saved.
        return detailList(entity.getAccessId());
    }

    @Override
    public List<SupplierAccessManagerVO> detailList(Long accessId) {
        // Returned as null when the access id has no manager rows.
        List<SupplierAccessManagerVO> delList = null;
        QueryWrapper<SupplierAccessManagerEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("access_id", accessId);
        List<SupplierAccessManagerEntity> list = super.list(queryWrapper);
        if (CollectionUtil.isNotEmpty(list)) {
            delList = BeanMapper.mapList(list, SupplierAccessManagerVO.class);
        }
        return delList;
    }

    /**
     * Uniqueness is scoped to one access id, so the same phone may appear under different bills.
     * On update the row's own id is excluded, so it does not clash with itself.
     */
    private void checkLinkerBySupplier(SupplierAccessManagerVO saveOrUpdateVO) {
        QueryWrapper<SupplierAccessManagerEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("access_id", saveOrUpdateVO.getAccessId());
        queryWrapper.eq("mobile_link_phone", saveOrUpdateVO.getMobileLinkPhone());
        if (null != saveOrUpdateVO.getId()) {
            queryWrapper.ne("id", saveOrUpdateVO.getId());
        }
        long count = super.count(queryWrapper);
        if (count > 0) {
            throw new BusinessException("该供应商下已存在当前手机号的联系人，请重新输入");
        }
    }
}
