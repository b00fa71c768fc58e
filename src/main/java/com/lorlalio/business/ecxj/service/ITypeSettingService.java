package com.lorlalio.business.ecxj.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.ecxj.bean.TypeSettingEntity;
import com.lorlalio.business.ecxj.vo.SettingSupplierInfoVO;
import com.lorlalio.business.ecxj.vo.TypeSettingVO;
import com.lorlalio.business.ecxj.vo.YzwTenderVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITypeSettingService extends IBaseService<TypeSettingEntity> {

    CommonResponse<TypeSettingVO> saveOrUpdate(TypeSettingVO vo);

    TypeSettingVO queryDetail(Long id);

    /**
     * Takes the id as a String, while queryDetail takes a Long; isUsed is an int flag.
     */
    boolean updateSettingStatus(String id, int isUsed);

    boolean deleteSetting(List<TypeSettingVO> typeSettingVOS);

    /**
     * Also takes the id as a String and returns a list of supplier VOs.
     */
    List<SettingSupplierInfoVO> getYzSupplier(String id);

    /**
     * Paged query whose results are limited to the caller's current organization id.
     */
    List<YzwTenderVO> getYzTenderRef(Page<YzwTenderVO> page, QueryWrapper queryWrapper, Long currentOrgId);
}
