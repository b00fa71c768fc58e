package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeMaterialInfoVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 供货商变更申请物资信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierChangeMaterialInfoMapper extends BaseCrudMapper<MatSupplierChangeMaterialInfoEntity> {

    /**
     * The parameter name "changeId" must match the mapped statement; each row maps to a
     * material-info VO, not the entity.
     */
    List<MatSupplierChangeMaterialInfoVO> getDeledRecord(@Param("changeId") Long changeId);
}
