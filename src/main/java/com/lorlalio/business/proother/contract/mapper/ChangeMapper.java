package com.lorlalio.business.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.ChangeEntity;
import com.lorlalio.business.proother.contract.vo.ChangeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ChangeMapper extends BaseCrudMapper<ChangeEntity> {

    /**
     * The change detail rows that stand for the given contract detail rows.
     */
    List<ChangeDetailVO> selectUsefulByIds(@Param("srcTblIdList") List<Long> srcTblIdList);
}
