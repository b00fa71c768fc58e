package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeBankEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeBankVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 供货商变更申请账户信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierChangeBankMapper extends BaseCrudMapper<MatSupplierChangeBankEntity> {

    /**
     * Uses the same "changeId" binding as the attachment mapper; rows are read into bank VOs
     * rather than entities.
     */
    List<MatSupplierChangeBankVO> getDeledRecord(@Param("changeId") Long changeId);
}
